/*
 * Push handler for the device player: it creates DevicePlayer states, passes identifier changes
 * and clears to PushManager, and stamps outgoing state with device type 11 and the device player
 * id. Both refresh methods start a sync on network handler 0 only when a player id is known, from
 * PushManager or storage, and a device player id is set. setParentPlayerId saves the id, puts it
 * on the shared ParentPlayerState and syncs it as user state.
 */
package app.push;

import org.json.JSONException;
import org.json.JSONObject;

public class PushDeviceHandler extends PushHandlerBase {

    @Override
    public PlayerBase createPlayer(String name, boolean load) {
        return new DevicePlayer(name, load);
    }

    @Override
    public void onPlayerStateChanged(JSONObject jsonObject) {
        if (jsonObject.has("identifier"))
            PushManager.onIdentifierChanged();
    }

    @Override
    public String getPlayerId() {
        return PushManager.getPlayerId();
    }

    @Override
    public void refreshPlayerState() {
        boolean hasPlayerState = PushManager.getPlayerId() != null || getStoredId() != null;
        if (hasPlayerState && PushManager.getDevicePlayerId() != null) {
            getNetworkHandler(0).startSync();
        }
    }

    public void refreshPlayerStateNow() {
        boolean hasPlayerState = PushManager.getPlayerId() != null || getStoredId() != null;
        if (hasPlayerState && PushManager.getDevicePlayerId() != null) {
            getNetworkHandler(0).startSync();
        }
    }

    @Override
    public void updateState(JSONObject jsonObject) {
        try {
            jsonObject.put("device_type", 11);
            // putOpt adds nothing when the device player id is null, so the key is left out rather
            // than sent empty.
            jsonObject.putOpt("device_player_id", PushManager.getDevicePlayerId());
        } catch (JSONException t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onPlayerStateCleared(JSONObject jsonObject) {
        if (jsonObject.has("identifier"))
            PushManager.onIdentifierCleared();
    }

    @Override
    public void setParentPlayerId(String parentPlayerId) {
        PushManager.saveParentPlayerId(parentPlayerId);
        ParentPlayerState state;
        if (PushManager.appContext == null) {
            state = null;
        } else {
            // The shared state and its observer are created once, on first use, so repeated calls
            // do not add more observers.
            if (PushManager.parentPlayerState == null) {
                PushManager.parentPlayerState = new ParentPlayerState(false);
                PushManager.parentPlayerState.observable.observers.add(new ParentPlayerObserver());
            }
            state = PushManager.parentPlayerState;
        }

        // Observers are notified only for a new id, but the user-state sync below runs on every
        // call.
        boolean changed = !parentPlayerId.equals(state.parentPlayerId);
        state.parentPlayerId = parentPlayerId;
        if (changed) {
            state.observable.notifyObservers(state);
        }
        try {
            StateSynchronizer.syncUserState(new JSONObject().put("parent_player_id", parentPlayerId));
        } catch (JSONException t) {
            t.printStackTrace();
        }

    }
}
