/*
 * Moves the static Select_frame.selectedFrame index forward and sets the matching frameIds
 * drawable as the ImageSwitcher background.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Select_frame;

/**
 * Advances to the next frame, counting toward the interstitial interval.
 */
public class NextFrameListener implements View.OnClickListener {

    public final Select_frame frame;

    public NextFrameListener(Select_frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {
        // Stops at the last index. With 5 frames, index 4 fails the check, so a click there
        // neither advances nor counts toward the ad interval.
        if (Select_frame.selectedFrame < Select_frame.frameIds.length - 1) {
            Select_frame.getAdHelper(frame).showInterstitialOnInterval();
            Select_frame.selectedFrame++;
            Select_frame.getImageSwitcher(frame).setBackgroundResource(Select_frame.frameIds[Select_frame.selectedFrame]);
        }
    }
}
