/*
 * Toggles the frame ImageSwitcher, fetched through Select_frame.getImageSwitcher, between scaleX
 * -1, which mirrors it, and 1.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Select_frame;

/**
 * Mirrors the ImageSwitcher horizontally; mirroring back counts toward the interstitial interval.
 */
public class FrameMirrorListener implements View.OnClickListener {

    public final Select_frame frame;

    public FrameMirrorListener(Select_frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {
        // Any scaleX other than exactly -1, including the initial 1, takes the mirroring branch.
        // Only un-mirroring counts toward the ad interval.
        if (Select_frame.getImageSwitcher(frame).getScaleX() == -1.0f) {
            Select_frame.getAdHelper(frame).showInterstitialOnInterval();
            Select_frame.getImageSwitcher(frame).setScaleX(1.0f);
        } else {
            Select_frame.getImageSwitcher(frame).setScaleX(-1.0f);
        }
    }
}
