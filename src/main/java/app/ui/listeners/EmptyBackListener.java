/*
 * Volley error listener that ignores every error; its constructor accepts a Back_Activity but
 * keeps no reference to it.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torvonor.editors.bikiniphotoeditor.Back_Activity;

public class EmptyBackListener implements Response.ErrorListener {

    public EmptyBackListener(Back_Activity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
