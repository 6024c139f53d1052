/*
 * Handler for the exit dialog's "yes" button: it reaches the Select_frame activity through its
 * owning ExitConfirmListener and starts Start_Activity from it.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.torvonor.editors.bikiniphotoeditor.Start_Activity;

/**
 * Handles the "Yes" click for exit confirmation
 */
public class ConfirmExitYesListener implements DialogInterface.OnClickListener {
    public final ExitConfirmListener owner;

    public ConfirmExitYesListener(ExitConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Navigate to start activity
        Intent intent = new Intent(owner.frame, Start_Activity.class);
        // Only a new activity is started; the current one is not finished here.
        owner.frame.startActivity(intent);
    }
}
