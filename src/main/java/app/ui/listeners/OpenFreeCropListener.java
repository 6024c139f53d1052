/*
 * On click, gives the Select_frame activity a fresh AdManager, asks it to load an interstitial,
 * then starts FreeCropActivity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Select_frame;
import com.torvonor.editors.bikiniphotoeditor.auto_crop.FreeCropActivity;

/**
 * Opens the FreeCropActivity when triggered
 */
public class OpenFreeCropListener implements View.OnClickListener {
    public final Select_frame frame;

    public OpenFreeCropListener(Select_frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {
        // A new manager replaces the previous one on every click, so anything the old one loaded
        // is no longer reachable through the frame.
        Select_frame.setAdHelper(frame, new AdManager(frame));
        Select_frame.getAdHelper(frame).loadInterstitialAd();
        Intent intent = new Intent(frame, FreeCropActivity.class);
        frame.startActivity(intent);
    }
}
