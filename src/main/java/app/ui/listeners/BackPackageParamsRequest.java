package app.ui.listeners;

import com.torvonor.editors.bikiniphotoeditor.Back_Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that sends the back activity's package name as a form parameter.
 */
public class BackPackageParamsRequest extends c.a.b.a.j {

    public final Back_Activity activity;

    public BackPackageParamsRequest(Back_Activity activity, int method, String url, c.a.b.r.b_2 listener, c.a.b.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> i() {
        Map<String, String> map = new HashMap<>();
        map.put("package_name", activity.getPackageName());
        return map;
    }
}
