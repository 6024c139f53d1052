package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Creates an AdManager, loads an interstitial and applies selected mode 2.
 */
public class AdLoadClickListener implements View.OnClickListener {

    public final edit_activity activity;

    public AdLoadClickListener(edit_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click replaces the activity's AdManager and starts a new interstitial load.
        edit_activity.setAdManager(activity, new AdManager(activity));
        edit_activity.getAdManager(activity).loadInterstitialAd();
        // The mode is set before showItemDialog reads it.
        edit_activity.category = 2;
        activity.showItemDialog();
    }
}
