package app.ui.listeners;

import com.torvonor.editors.bikiniphotoeditor.home_activity;

import java.util.HashMap;
import java.util.Map;

import c.a.b.a.j;
import c.a.b.r.a_2;
import c.a.b.r.b_2;

/**
 * Request that sends this app's package name as a "package_name" header.
 */
public class PackageHeaderRequest extends j {
    public final home_activity activity;

    public PackageHeaderRequest(home_activity activity, int method, String url, b_2 listener, a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> i() {
        // A new map is built on each call and holds only that one entry.
        Map<String, String> headers = new HashMap<>();
        headers.put("package_name", activity.getPackageName());
        return headers;
    }
}
