/*
 * Extends StringRequest only to supply body parameters from the given home_activity. Volley reads
 * getParams when encoding a POST or PUT body, so with a GET method the parameter is not sent.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.torvonor.editors.bikiniphotoeditor.home_activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

/**
 * Request that sends this app's package name as a "package_name" form parameter.
 */
public class PackageHeaderRequest extends StringRequest {
    public final home_activity activity;

    public PackageHeaderRequest(home_activity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map on each call, holding only this one key.
        Map<String, String> map = new HashMap<>();
        map.put("package_name", activity.getPackageName());
        return map;
    }
}
