package app.ui.listeners;

import android.content.DialogInterface;

import com.torvonor.editors.bikiniphotoeditor.Select_frame;

/**
 * Dismisses dialog without any action
 */
public class DismissListener implements DialogInterface.OnClickListener {
    /**
     * The frame is accepted so both dialog buttons share a constructor shape, but it is not kept.
     */
    public DismissListener(Select_frame frame) {
        // No dependencies needed
    }

    /**
     * Intentionally empty; the button's default behaviour closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing, just dismiss
    }
}
