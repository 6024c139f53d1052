/*
 * Task that posts an undo on the erase activity's erase view to the UI thread, pauses half a
 * second, and then closes the progress dialog.
 */
package app.ui.listeners;

import android.app.ProgressDialog;

import com.torvonor.editors.bikiniphotoeditor.EraseActivity;

public class EraseProgressDelayTask implements Runnable {
    public final EraseActivity activity;
    public final ProgressDialog dialog;
    public EraseProgressDelayTask(EraseActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void run() {
        try {
            activity.runOnUiThread(new UiUpdateTask(activity));
            // The pause keeps the dialog shown for about 500 ms after the undo is queued. An
            // exception here is only printed, and the dismissal below still runs.
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }


   class UiUpdateTask implements Runnable {
        public final EraseActivity activity;

        public UiUpdateTask(EraseActivity eraseActivity) {
            this.activity = eraseActivity;
        }

        public void run() {
            EraseActivity.getEraseView(activity).undo();
        }
    }
}
