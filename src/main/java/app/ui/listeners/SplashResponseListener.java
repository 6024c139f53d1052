package app.ui.listeners;

import android.util.Log;

import com.torvonor.editors.bikiniphotoeditor.Splashactivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the ad JSON response string in Splashactivity.adUrl on success.
 */
public class SplashResponseListener implements c.a.b.r.b_2 {

    public SplashResponseListener(Splashactivity splash) {
    }

    @Override
    public void a(Object response) {
        // The cast fails if the response is not a String.
        String result = (String) response;
        try {
            // Guard: only use response if it is valid JSON
            new JSONObject(result);
            Splashactivity.adUrl = result;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Error", e.getMessage());
        }
    }
}
