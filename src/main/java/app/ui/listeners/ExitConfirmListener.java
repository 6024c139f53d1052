package app.ui.listeners;

import android.view.View;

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
        // Each field of the builder's parameter object is set directly before the dialog is built.
        final b.a.a.l.a_2 alertDialogBuilder = new b.a.a.l.a_2(frame);
        alertDialogBuilder.a.h = "Are you sure to back your progress will be lost..";
        alertDialogBuilder.a.f = "Alert";
        // Both buttons receive this listener, which is how the yes handler gets at the frame.
        alertDialogBuilder.a.k = new ConfirmExitNoListener(this);
        alertDialogBuilder.a.i = "no";
        alertDialogBuilder.a.n = new ConfirmExitYesListener(this);
        alertDialogBuilder.a.l = "yes";
        // The dialog is built and shown in one step, so a later field change does not affect the
        // visible dialog.
        alertDialogBuilder.a().show();
    }
}
