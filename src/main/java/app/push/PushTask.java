package app.push;

/**
 * The install's registration, held back until the push client's setup has run: an action asked
 * for before then waits as the pending action until SetupCallbackRunner completes the task.
 */
public class PushTask {
    public final Registrar registrar;
    private Runnable pendingAction;
    private boolean ready;

    public PushTask(Registrar registrar) {
        this.registrar = registrar;
    }

    public static Runnable getPendingAction(PushTask task) {
        return task.pendingAction;
    }

    public static void setPendingAction(PushTask task, Runnable action) {
        task.pendingAction = action;
    }

    /**
     * Once ready is set, request() no longer waits for the setup.
     */
    public static void setReady(PushTask task, boolean ready) {
        task.ready = ready;
    }

    /**
     * Asks for action to run once the install is registered: at once (on the push thread) if the
     * setup has run, else when it has.
     */
    public synchronized void request(Runnable action) {
        // Only one action waits: a second request made before the setup replaces the first.
        pendingAction = action;
        if (ready)
            PushManager.executor.execute(new SetupCallbackRunner(this));
    }

    /**
     * Registers the install if it has no player yet (telling callback), else sends what changed
     * since the last start; then runs the pending action. Runs on the push thread.
     */
    public void complete(Registrar.Callback callback) {
        // With no player id the whole state is posted, and with one only the changes are sent.
        if (PushManager.getPlayerId() == null)
            registrar.register(callback);
        else
            registrar.handler.refreshPlayerState();
        // The action runs after the synchronous registration, so it sees the player id when
        // registration succeeded.
        Runnable action = pendingAction;
        if (action != null)
            action.run();
    }
}
