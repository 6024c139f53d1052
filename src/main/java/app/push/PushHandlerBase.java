package app.push;

import org.json.JSONObject;

/**
 * Keeps one kind of player in step with the push service; the subclass makes its state, names its
 * id, adds its own fields to what is sent and hears how a send went.
 */
public abstract class PushHandlerBase {

    /**
     * What a fetch came to: whether the service has answered, and the player's tags.
     */
    public static class ResultHolder {
        public boolean succeeded;
        public JSONObject data;
    }

    /** The player's sync lines; its state is line 0. */
    private final PlayerStateSync[] networkHandlers = new PlayerStateSync[1];

    public abstract PlayerBase createPlayer(String name, boolean load);

    /** After the service took the fields sent. */
    public abstract void onPlayerStateChanged(JSONObject sent);

    public abstract String getPlayerId();

    /** Starts a sync if the player can be synced. */
    public abstract void refreshPlayerState();

    /** Adds the handler's own fields to what is sent. */
    public abstract void updateState(JSONObject toSend);

    /** After the service did not take the fields sent. */
    public abstract void onPlayerStateCleared(JSONObject sent);

    /** Takes the id the service gave the newly registered player. */
    public abstract void setParentPlayerId(String parentPlayerId);

    /** The player id stored by an earlier start, or null. */
    public String getStoredId() {
        return PushManager.prefs().getString(PushManager.PLAYER_ID, null);
    }

    /**
     * The method is synchronized, so two threads never make two PlayerStateSyncs for one line.
     * There is one slot, so any line but 0 throws.
     */
    public synchronized PlayerStateSync getNetworkHandler(int line) {
        if (networkHandlers[line] == null)
            networkHandlers[line] = new PlayerStateSync(this);
        return networkHandlers[line];
    }

    /**
     * The player's tags; with networkCall, first fetched from the service and merged with the
     * pending local edits (TagsUpdateHandler). Blocks: call it on the push thread.
     */
    public ResultHolder fetchState(boolean networkCall) {
        PlayerStateSync sync = getNetworkHandler(0);
        String playerId = getPlayerId();
        // Without a player id nothing is fetched, and the pending tags are returned as they are.
        if (networkCall && playerId != null) {
            String reply = PushManager.request("GET", "players/" + playerId, null);
            // A failed request leaves the pending tags unmerged.
            if (reply != null)
                new TagsUpdateHandler(sync).onSuccess(reply);
        }
        ResultHolder result = new ResultHolder();
        // succeeded reports whether any fetch so far has come back, not only this one.
        result.succeeded = PlayerStateSync.tagsReceived;
        synchronized (sync.syncLock) {
            // The tags are copied under the lock, so later syncs never change the caller's object.
            // The result is null when the pending state holds no tags.
            JSONObject tags = sync.getPendingState().syncValues.optJSONObject("tags");
            result.data = tags != null ? PlayerBase.copyOf(tags) : null;
        }
        return result;
    }
}
