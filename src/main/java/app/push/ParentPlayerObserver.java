package app.push;

/**
 * Told when the player id the service gave this install changes.
 */
public class ParentPlayerObserver {

    public void onChanged(ParentPlayerState state) {
        // This only logs the new id, and only when logging is enabled.
        PushManager.log("player id is now " + state.parentPlayerId);
    }
}
