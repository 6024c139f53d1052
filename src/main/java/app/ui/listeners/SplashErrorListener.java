/*
 * Volley error callback for splash requests that discards every error and keeps no reference to
 * the splash activity.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torvonor.editors.bikiniphotoeditor.Splashactivity;

/**
 * Ignores request errors.
 */
public class SplashErrorListener implements Response.ErrorListener {

    public SplashErrorListener(Splashactivity splash) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
