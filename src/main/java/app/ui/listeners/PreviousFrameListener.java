package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Select_frame;

/**
 * Handles showing the previous frame in the Select_frame activity
 */
public class PreviousFrameListener implements View.OnClickListener {
    public final Select_frame frame;

    public PreviousFrameListener(Select_frame frame) {
        this.frame = frame;
    }

    /**
     * The lower bound is checked before decrementing, so the index never goes below 0.
     */
    @Override
    public void onClick(View v) {
        // Only go to previous frame if not already at the beginning
        if (Select_frame.selectedFrame > 0) {
            // Show ad
            Select_frame.getAdHelper(frame).showInterstitialOnInterval();

            // Go to previous frame
            Select_frame.selectedFrame--;
            // The background is taken from the new index in the shared static array, so every
            // frame instance sees the same position.
            Select_frame.getImageSwitcher(frame).setBackgroundResource(Select_frame.frameIds[Select_frame.selectedFrame]);
        }
    }
}
