package app.http.queue.support;

import com.android.volley.toolbox.BaseHttpStack;

/**
 * Performs the queue's requests over the given HTTP stack (Volley's BasicNetwork: retries,
 * cache headers and error mapping).
 */
public class BasicNetwork extends com.android.volley.toolbox.BasicNetwork {

    public BasicNetwork(BaseHttpStack httpStack) {
        super(httpStack);
    }
}
