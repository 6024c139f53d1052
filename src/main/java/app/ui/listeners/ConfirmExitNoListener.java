package app.ui.listeners;

import android.content.DialogInterface;

/**
 * Handles the "No" click for exit confirmation
 */
public class ConfirmExitNoListener implements DialogInterface.OnClickListener {
    /**
     * The owner is not kept; this constructor only matches the shape of the yes listener.
     */
    public ConfirmExitNoListener(ExitConfirmListener owner) {
        // No dependencies needed
    }

    /**
     * Empty on purpose; the dialog closes itself and progress is kept.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing, just dismiss dialog
    }
}
