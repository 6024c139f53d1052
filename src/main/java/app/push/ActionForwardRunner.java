/*
 * Runnable that hands its stored PushAction to the action handler held in PushManager's init
 * settings when it runs.
 */
package app.push;

public final class ActionForwardRunner implements Runnable {
    public final PushAction action;

    public ActionForwardRunner(PushAction action) {
        this.action = action;
    }

    public void run() {
        PushManager.initSettings.actionHandler.onAction(this.action);
    }
}
