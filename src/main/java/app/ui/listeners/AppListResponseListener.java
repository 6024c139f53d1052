/*
 * Parses the app-list response into StickerRecord items, appends them to the home activity's list,
 * and then tells its adapter to redraw. Malformed JSON is logged, and the adapter is not notified
 * in that case.
 */
package app.ui.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.torvonor.editors.bikiniphotoeditor.home_activity;

import app.data.model.StickerRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListResponseListener implements Response.Listener<String> {

    public final home_activity homeActivity;

    public AppListResponseListener(home_activity homeActivity) {
        this.homeActivity = homeActivity;

    }

    @Override
    public void onResponse(String response) {
        try {
            // Items come from the data1 array. Each item needs app_name, package_name and
            // app_icon, and getString throws if any of them is missing.
            JSONArray array = new JSONObject(response).getJSONArray("data1");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                StickerRecord appValues = new StickerRecord();
                appValues.appName = jsonObject.getString("app_name");
                appValues.packageName = jsonObject.getString("package_name");
                appValues.appIcon = jsonObject.getString("app_icon");
                // Records parsed before a failing item stay in the list.
                homeActivity.getApps(this.homeActivity).add(appValues);
            }
            homeActivity.getAppAdapter(this.homeActivity).notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Error", e.getMessage());
        }
    }

}
