package app.http.queue;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * A request for the app's queue (ApplicationClass.addToRequestQueue). The reply reaches the
 * listener as text, as Volley's StringRequest gives it; the app's requests are VolleyRequest<String>.
 * Subclasses add the form fields of a POST by overriding getParams().
 */
public class VolleyRequest<T> extends StringRequest {

    public VolleyRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
