package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.torvonor.editors.bikiniphotoeditor.Select_frame;

/**
 * Shows exit confirmation dialog when exit button is pressed
 */
public class ExitConfirmListener implements View.OnClickListener {
    public final Select_frame frame;

    public ExitConfirmListener(Select_frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        // Each field of the builder's parameter object is set before the dialog is built.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(frame);
        alertDialogBuilder.setMessage("Are you sure to back your progress will be lost..");
        alertDialogBuilder.setTitle("Alert");
        // Both buttons receive this listener, which is how the yes handler gets at the frame.
        alertDialogBuilder.setPositiveButton("no", new ConfirmExitNoListener(this));
        alertDialogBuilder.setNegativeButton("yes", new ConfirmExitYesListener(this));
        // The dialog is built and shown in one step, so a later field change does not affect the
        // visible dialog.
        alertDialogBuilder.create().show();
    }
}
