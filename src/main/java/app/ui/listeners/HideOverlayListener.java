package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Select_frame;

/**
 * Hides the navigate button when clicked
 */
public class HideOverlayListener implements View.OnClickListener {
    public final Select_frame frame;

    public HideOverlayListener(Select_frame frame) {
        this.frame = frame;
    }

    /**
     * Only the navigate button is hidden; the clicked view itself is unchanged unless it is that
     * same button.
     */
    @Override
    public void onClick(View v) {
        // Hide the view when clicked
        Select_frame.getNavigateButton(frame).setVisibility(View.GONE);
    }
}
