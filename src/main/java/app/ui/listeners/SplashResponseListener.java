package app.ui.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.torvonor.editors.bikiniphotoeditor.Splashactivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the ad JSON response string in Splashactivity.adUrl on success.
 */
public class SplashResponseListener implements Response.Listener<String> {

    public SplashResponseListener(Splashactivity splash) {
    }

    @Override
    public void onResponse(String response) {
        try {
            // Guard: only use response if it is valid JSON
            new JSONObject(response);
            Splashactivity.adUrl = response;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Error", e.getMessage());
        }
    }
}
