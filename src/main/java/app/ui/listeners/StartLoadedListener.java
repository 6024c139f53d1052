/*
 * Volley error listener for Start_Activity: on a failed request it hides the loader image and
 * shows the error text, both reached through Start_Activity's static accessors.
 */
package app.ui.listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torvonor.editors.bikiniphotoeditor.Start_Activity;

public class StartLoadedListener implements Response.ErrorListener {
    public final Start_Activity activity;

    public StartLoadedListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Start_Activity.getLoaderImage(activity).setVisibility(View.GONE);
        Start_Activity.getWrongText(activity).setVisibility(View.VISIBLE);
    }
}
