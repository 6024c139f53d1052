/*
 * Volley string request that attaches the app's package name, taken from the ApplicationClass it
 * holds, as the "package_name" form parameter. Volley reads getParams to build the request body,
 * so the parameter goes out only with methods that carry a body, such as POST.
 */
package app.ui.listeners;

import com.torvonor.editors.bikiniphotoeditor.ApplicationClass;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class PackageParamsRequest extends StringRequest {
    public final ApplicationClass appContext;

    public PackageParamsRequest(ApplicationClass applicationClass, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.appContext = applicationClass;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("package_name", appContext.getPackageName());
        return map;
    }
}
