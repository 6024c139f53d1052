/*
 * Handles a tags response. It marks tags as received and, if the reply holds tags, stores them in
 * the saved state and merges them into the pending state, all under the owner's sync lock.
 */
package app.push;

import org.json.JSONException;
import org.json.JSONObject;

public class TagsUpdateHandler extends TagsHandlerBase {
    public final PlayerStateSync owner;

    public TagsUpdateHandler(PlayerStateSync owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {
        PlayerStateSync.tagsReceived = true;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("tags")) {
                synchronized (this.owner.syncLock) {
                    // The diff is taken from the old saved tags before they are replaced below,
                    // and it is then passed to the pending-state merge.
                    JSONObject jsonObjectDiff = this.owner.generateDiff(this.owner.savedState.syncValues.optJSONObject("tags"), this.owner.getPendingState().syncValues.optJSONObject("tags"), null, null);
                    this.owner.savedState.syncValues.put("tags", jsonObject.optJSONObject("tags"));
                    this.owner.savedState.save();
                    this.owner.getPendingState().merge(jsonObject, jsonObjectDiff);
                    this.owner.getPendingState().save();
                }
            }
        } catch (JSONException t) {
            t.printStackTrace();
        }
    }
}
