package app.push;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player id the service gave this install, with the observers told when it changes.
 */
public class ParentPlayerState {
    public String parentPlayerId;
    public final Observable observable = new Observable();

    /**
     * load starts from the stored id; otherwise from none.
     */
    public ParentPlayerState(boolean load) {
        // This reads the key PushManager.saveParentPlayerId writes. It needs
        // PushManager.appContext to be set already.
        if (load)
            parentPlayerId = PushManager.prefs().getString(PushManager.PLAYER_ID, null);
    }

    public static class Observable {
        /**
         * The list is copy-on-write, so observers can be added while notifyObservers is iterating.
         */
        public final List<ParentPlayerObserver> observers = new CopyOnWriteArrayList<>();

        public void notifyObservers(ParentPlayerState state) {
            for (ParentPlayerObserver observer : observers)
                observer.onChanged(state);
        }
    }
}
