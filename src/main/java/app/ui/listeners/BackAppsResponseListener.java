/*
 * Parses a JSON string from a Volley response into list items for Back_Activity. It picks the
 * "data3" array when the activity's panelMode is 3 and "data1" otherwise. It appends one ItemData
 * per entry to the activity's app list, then tells the adapter to redraw.
 */
package app.ui.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.torvonor.editors.bikiniphotoeditor.Back_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackAppsResponseListener implements Response.Listener<String>  {

    public final Back_Activity activity;

    public BackAppsResponseListener(Back_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            JSONArray appArray;
            if (activity.panelMode == 3) {
                appArray = json.getJSONArray("data3");
            } else {
                appArray = json.getJSONArray("data1");
            }
            int i = 0;
            while (i < appArray.length()) {
                JSONObject appJson = appArray.getJSONObject(i);
                ItemData item = new ItemData();
                item.name = appJson.getString("app_name");
                item.url = appJson.getString("package_name");
                item.label = appJson.getString("app_icon");
                // Items are appended and never cleared, so a second response adds to the items
                // already in the list.
                Back_Activity.getApps(activity).add(item);
                ++i;
            }
            // Reached only if every entry parsed; a missing key jumps to the catch, leaving
            // earlier items in the list but the adapter unnotified.
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Error", e.getMessage());
        }
    }

}
