/*
 * Task that posts a redo on the erase activity's erase view to the UI thread, waits half a second,
 * and then dismisses the progress dialog.
 */
package app.ui.listeners;

import android.app.ProgressDialog;

import com.torvonor.editors.bikiniphotoeditor.EraseActivity;

public class EraseActivityDelayTask implements Runnable {
    public final EraseActivity eraseActivity;
    public final ProgressDialog progressDialog;

    public EraseActivityDelayTask(EraseActivity activity, ProgressDialog dialog) {
        eraseActivity = activity;
        progressDialog = dialog;
    }

    public void run() {
        try {
            eraseActivity.runOnUiThread(new UiUpdateTask(eraseActivity));
            // The sleep keeps the progress dialog up for about 500 ms after the redo is posted. If
            // the sleep is interrupted, the dialog is still dismissed below.
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog.dismiss();
    }

  class UiUpdateTask implements Runnable {
        public final EraseActivity eraseActivity;

        public UiUpdateTask(EraseActivity activity) {
            this.eraseActivity = activity;
        }

        public void run() {

            EraseActivity.getEraseView(eraseActivity).redo();

        }
    }

}
