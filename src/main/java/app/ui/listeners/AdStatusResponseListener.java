/*
 * Handles a Volley string response holding JSON. When its "status" field equals "true", ignoring
 * case, it sets the integer "isadd_indownload" to 1 in the application's private "my_pref"
 * preferences.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.torvonor.editors.bikiniphotoeditor.ApplicationClass;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses ad-status JSON and stores the download-ad flag in preferences when the status is true.
 */
public class AdStatusResponseListener implements Response.Listener<String> {

    public final ApplicationClass application;

    public AdStatusResponseListener(ApplicationClass application) {
        this.application = application;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // getString throws JSONException when "status" is missing, and the catch swallows it.
            // A malformed body, a missing field or any other status value leaves preferences
            // unchanged.
            if (json.getString("status").equalsIgnoreCase("true")) {
                SharedPreferences.Editor editor = application.getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit();
                editor.putInt("isadd_indownload", 1);
                // commit writes synchronously on the calling thread. This listener never writes 0,
                // so once the flag is set it stays 1.
                editor.commit();
            }
        } catch (JSONException ignored) {
        }
    }
}
