/*
 * Volley error listener that does nothing with errors; the ApplicationClass passed to its
 * constructor is not stored.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torvonor.editors.bikiniphotoeditor.ApplicationClass;

public class EmptyResponseListener implements Response.ErrorListener {
    public EmptyResponseListener(ApplicationClass applicationClass) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
