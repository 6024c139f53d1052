package app.push;

import android.content.Context;

/**
 * Entry to the push client: ApplicationClass takes a Builder from init, sets it up and calls start().
 */
public class NotificationConfig {

    /**
     * How a notification shows while the app is in front.
     */
    public enum NotificationStyle {
        Notification
    }

    /**
     * The app's handler for an opened notification's action (see ActionForwardRunner).
     */
    public interface ActionHandler {
        void onAction(PushAction action);
    }

    /**
     * This only makes the Builder. Nothing runs until start() is called on it.
     */
    public static Builder init(Context context) {
        return new Builder(context);
    }

    /**
     * The push client's settings; after start() they are PushManager.initSettings.
     */
    public static class Builder {
        public final Context context;
        /** Log what the push client does (tag "PushManager"). */
        public boolean loggingEnabled;
        public NotificationStyle notificationStyle;
        /** Keep the player's state in SharedPreferences across starts. */
        public boolean persistenceMessageSaved;
        /** Told of an opened notification's action; none by default. */
        public ActionHandler actionHandler;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Starts the push client: the setup (ids, notification permission) runs off the main thread,
         * then the install is registered with the push service (once) and the service's tags are
         * fetched and merged with the local ones.
         */
        public void start() {
            // The application context is kept rather than the one passed in, so no activity is
            // held past its life.
            PushManager.appContext = context.getApplicationContext();
            PushManager.initSettings = this;
            StateSynchronizer.pushHandler = new PushDeviceHandler();
            final PushTask task = new PushTask(new Registrar(StateSynchronizer.pushHandler));
            // ready is still false here, so the action is only stored as the pending action. It
            // waits until SetupCallbackRunner completes the task.
            task.request(new SubscriptionSyncTask());
            PushManager.executor.execute(new Runnable() {
                @Override
                public void run() {
                    PushManager.setUp();
                    // This holds the same lock request() takes while SetupCallbackRunner runs.
                    synchronized (task) {
                        new SetupCallbackRunner(task).run();
                    }
                }
            });
        }
    }
}
