/*
 * Volley string request for Start_Activity that sends the app's package name as the "package_name"
 * form parameter. Volley reads getParams only when building a request body, such as for POST.
 */
package app.ui.listeners;

import com.torvonor.editors.bikiniphotoeditor.Start_Activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class StartPackageParamsRequest extends StringRequest {
    public final Start_Activity activity;

    public StartPackageParamsRequest(Start_Activity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("package_name", activity.getPackageName());
        return map;
    }
}
