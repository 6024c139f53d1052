package app.push;

import org.json.JSONObject;

/**
 * Registers this install as a player with the push service.
 */
public class Registrar {

    public interface Callback {
        void onRegistered(String playerId);
    }

    public final PushHandlerBase handler;

    public Registrar(PushHandlerBase handler) {
        this.handler = handler;
    }

    /**
     * Posts the player's state; the id the service gives back becomes the player id (and callback,
     * if any, is told it). Returns the id, or null when the service did not register it. Blocks:
     * call it on the push thread.
     */
    public String register(Callback callback) {
        // For a new player the send goes out even when the difference is empty.
        JSONObject reply = handler.getNetworkHandler(0).send("POST", "players");
        // Because of the null default, a reply without "id" counts as not registered.
        String playerId = reply != null ? reply.optString("id", null) : null;
        if (playerId != null) {
            // The handler gets the id before the callback is told of it.
            handler.setParentPlayerId(playerId);
            if (callback != null)
                callback.onRegistered(playerId);
        }
        return playerId;
    }
}
