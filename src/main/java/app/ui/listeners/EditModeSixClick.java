/*
 * Click handler that installs a new AdManager on the activity, starts an interstitial ad load,
 * selects category 6 and opens the item dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

public class EditModeSixClick implements View.OnClickListener {
    public final edit_activity editActivity;

    public EditModeSixClick(edit_activity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View view) {
        edit_activity.setAdManager(editActivity,new AdManager(editActivity));
        edit_activity.getAdManager(editActivity).loadInterstitialAd();
        // category is static, so this value holds for every edit_activity instance until another
        // click changes it; it is set before showItemDialog runs.
        edit_activity.category = 6;
        editActivity.showItemDialog();
    }
}
