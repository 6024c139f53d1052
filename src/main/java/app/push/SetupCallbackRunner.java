/*
 * If the task has a pending action, it completes the task with null and clears that action;
 * otherwise it marks the task ready.
 */
package app.push;

public class SetupCallbackRunner implements Runnable {
    public final PushTask task;

    public SetupCallbackRunner(PushTask pushTask) {
        this.task = pushTask;
    }

    @Override
    public void run() {
        if (PushTask.getPendingAction(task) != null) {
            task.complete(null);
            PushTask.setPendingAction(task, null);
        } else PushTask.setReady(task, true);
    }
}
