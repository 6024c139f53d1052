package app.ui.listeners;

import com.torvonor.editors.bikiniphotoeditor.ApplicationClass;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that sends the app's package name as a form parameter.
 */
public class PackageParamsRequest extends c.a.b.a.j {
    public final ApplicationClass appContext;

    public PackageParamsRequest(ApplicationClass applicationClass, int method, String url, c.a.b.r.b_2 listener, c.a.b.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.appContext = applicationClass;
    }

    @Override
    public Map<String, String> i() {
        Map<String, String> map = new HashMap<>();
        map.put("package_name", appContext.getPackageName());
        return map;
    }
}
