/*
 * Volley string request that sends the app's package name as the form parameter package_name. The
 * method, URL and listeners pass straight to StringRequest.
 */
package app.ui.listeners;

import com.torvonor.editors.bikiniphotoeditor.Splashactivity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

/**
 * Request used by the splash screen that adds the package_name entry.
 */
public class SplashVolleyRequest extends StringRequest {

    public final Splashactivity splash;

    public SplashVolleyRequest(Splashactivity splash, int method, String url,
                        Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.splash = splash;
    }

    @Override
    public Map<String, String> getParams() {
        // Volley reads getParams only when building a request body, such as for POST. A GET
        // request therefore does not send this map.
        Map<String, String> map = new HashMap<>();
        map.put("package_name", splash.getPackageName());
        return map;
    }
}
