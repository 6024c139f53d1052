/*
 * Toggles croppedImage's horizontal scale between -1, which mirrors it, and 1.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Select_frame;

/**
 * Flips the frame view horizontally; flipping back counts toward the interstitial interval.
 */
public class FrameFlipListener implements View.OnClickListener {

    public final Select_frame frame;

    public FrameFlipListener(Select_frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {
        // Only the return from mirrored to normal calls showInterstitialOnInterval, so a
        // flip-and-back pair advances the ad counter once.
        if (frame.croppedImage.getScaleX() == -1.0f) {
            Select_frame.getAdHelper(frame).showInterstitialOnInterval();
            frame.croppedImage.setScaleX(1.0f);
        } else {
            frame.croppedImage.setScaleX(-1.0f);
        }
    }
}
