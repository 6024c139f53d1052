package app.ui.listeners;

import com.torvonor.editors.bikiniphotoeditor.Back_Activity;

/**
 * Runs 2000 ms after the first back press and forgets it, so a later press asks again.
 */
public class DelayedExitTask implements Runnable {
    public final Back_Activity activity;

    public DelayedExitTask(Back_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Clearing the flag makes the next back press count as a first one again.
        activity.exitPending = false;
    }
}
