/*
 * Volley error listener whose constructor and onErrorResponse are both empty, so a failed request
 * triggers no action.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torvonor.editors.bikiniphotoeditor.home_activity;

public class HomeEventListener implements Response.ErrorListener {

    public HomeEventListener(home_activity homeActivity) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
