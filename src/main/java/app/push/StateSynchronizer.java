package app.push;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The push client's handler and the way to change the player's fields at the service.
 */
public class StateSynchronizer {
    /** Made by NotificationConfig.Builder.start(), or on first use. */
    static PushHandlerBase pushHandler;

    public static synchronized PushHandlerBase getPushHandler() {
        // Synchronized so that two first callers do not make two handlers.
        if (pushHandler == null)
            pushHandler = new PushDeviceHandler();
        return pushHandler;
    }

    /**
     * Puts the changed fields into the player's pending state and starts a sync.
     */
    public static void syncUserState(JSONObject changes) {
        PushHandlerBase handler = getPushHandler();
        PlayerStateSync sync = handler.getNetworkHandler(0);
        synchronized (sync.syncLock) {
            PlayerBase pending = sync.getPendingState();
            try {
                Iterator<String> keys = changes.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Top-level fields replace the pending ones whole. For example, a new "tags"
                    // replaces all pending tags instead of merging with them.
                    pending.syncValues.put(key, changes.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            pending.save();
        }
        // This is called only after the lock is released.
        handler.refreshPlayerState();
    }
}
