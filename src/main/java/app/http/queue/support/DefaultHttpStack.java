package app.http.queue.support;

import com.android.volley.toolbox.HurlStack;

/**
 * The HTTP stack the queue's network uses: Volley's HttpURLConnection stack.
 */
public class DefaultHttpStack extends HurlStack {
}
