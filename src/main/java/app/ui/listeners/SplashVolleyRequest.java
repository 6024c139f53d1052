package app.ui.listeners;

import com.torvonor.editors.bikiniphotoeditor.Splashactivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request used by the splash screen that adds the package_name entry.
 */
public class SplashVolleyRequest extends c.a.b.a.j {

    public final Splashactivity splash;

    public SplashVolleyRequest(Splashactivity splash, int method, String url,
                        c.a.b.r.b_2 listener, c.a.b.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.splash = splash;
    }

    @Override
    public Map<String, String> i() {
        // A new map is built on every call; only package_name is sent.
        Map<String, String> config = new HashMap<>();
        // The app's package name identifies this install to the server.
        config.put("package_name", splash.getPackageName());
        return config;
    }
}
