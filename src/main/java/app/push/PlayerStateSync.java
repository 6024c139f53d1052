package app.push;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Set;

/**
 * One player's state kept in step with the push service: savedState is what the service holds,
 * the pending state what it should hold (with the local edits); a sync sends the difference.
 */
public class PlayerStateSync {
    static final String SAVED_STATE = "saved_state";
    static final String PENDING_STATE = "pending_state";

    /** Set once a fetch of the player from the service has come back. */
    public static boolean tagsReceived;

    public final PushHandlerBase handler;
    public final Object syncLock = new Object();
    public PlayerBase savedState;
    private PlayerBase pendingState;

    public PlayerStateSync(PushHandlerBase handler) {
        this.handler = handler;
        // Both states are loaded from SharedPreferences. When persistence is on, edits not yet
        // sent survive a restart.
        savedState = handler.createPlayer(SAVED_STATE, true);
        pendingState = handler.createPlayer(PENDING_STATE, true);
    }

    public PlayerBase getPendingState() {
        return pendingState;
    }

    /** Sends the pending changes to the registered player, on the push thread. */
    public void startSync() {
        PushManager.executor.execute(new Runnable() {
            @Override
            public void run() {
                String playerId = handler.getPlayerId();
                // With no player id the install is not registered yet. The full state goes out
                // through the POST in Registrar.register instead.
                if (playerId != null)
                    send("PUT", "players/" + playerId);
            }
        });
    }

    /**
     * Sends what the pending state holds beyond the saved one (all of it for a new player), with
     * the handler's fields; on success the saved state becomes what was sent. Returns the
     * service's reply, or null when nothing was sent or it failed. Runs on the push thread.
     */
    JSONObject send(String method, String path) {
        JSONObject body;
        PlayerBase sent;
        synchronized (syncLock) {
            PlayerBase pending = getPendingState();
            pending.updateState();
            body = generateDiff(savedState.syncValues, pending.syncValues, null, null);
            // An empty difference is skipped only for a registered player. A new player is posted
            // even when there is nothing in it.
            if (body.length() == 0 && handler.getPlayerId() != null)
                return null;
            // The snapshot is taken under the lock and the request runs outside it. Edits made
            // during the request stay pending and go with the next sync.
            sent = pending.copy(SAVED_STATE);
        }
        // The handler's fields go only into the body and never into sent, so they never count in
        // the next difference.
        handler.updateState(body);
        String reply = PushManager.request(method, path, body);
        if (reply == null) {
            // After a failure the saved state is left as it is, so the same difference is sent
            // again next time.
            handler.onPlayerStateCleared(body);
            return null;
        }
        synchronized (syncLock) {
            // The saved state becomes the snapshot taken before the request, not the current
            // pending state.
            savedState = sent;
            savedState.save();
            getPendingState().save();
        }
        handler.onPlayerStateChanged(body);
        try {
            return new JSONObject(reply);
        } catch (JSONException e) {
            // A success whose reply is not JSON still counts: the result is an empty object, not
            // null.
            return new JSONObject();
        }
    }

    /**
     * The fields of changedTo that differ from cur (nested objects such as tags by their own
     * difference; a field cur has and changedTo lacks as ""). The callers pass null for into and
     * keep.
     */
    public JSONObject generateDiff(JSONObject cur, JSONObject changedTo, JSONObject into, Set<String> keep) {
        JSONObject diff = new JSONObject();
        if (changedTo == null)
            return diff;
        try {
            Iterator<String> keys = changedTo.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = changedTo.get(key);
                Object old = cur != null ? cur.opt(key) : null;
                // Nested objects on both sides are compared by their own difference. A nested
                // object that replaces a plain value is sent whole.
                if (value instanceof JSONObject && old instanceof JSONObject) {
                    JSONObject inner = generateDiff((JSONObject) old, (JSONObject) value, null, null);
                    // Example: cur {tags:{a:1,b:2},x:1} and changedTo {tags:{a:1,b:3}} give
                    // {tags:{b:3},x:""}.
                    if (inner.length() > 0)
                        diff.put(key, inner);
                } else if (!value.equals(old)) {
                    diff.put(key, value);
                }
            }
            if (cur != null) {
                keys = cur.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (!changedTo.has(key))
                        diff.put(key, "");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return diff;
    }
}
