/*
 * Toggles the activity's sliding panel on each click and always hides the secondary panel. It also
 * stores a new AdManager on the activity and calls showInterstitialOnInterval first.
 */
package app.autocrop.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torvonor.editors.bikiniphotoeditor.R;
import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

import app.ui.listeners.AdManager;

public class TogglePanelClickListener implements View.OnClickListener {

    public final Addtextonimage activity;

    public TogglePanelClickListener(Addtextonimage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A fresh AdManager replaces the stored one on every toggle, and the getter on the next
        // line uses it.
        Addtextonimage.setAdManager(activity, new AdManager(activity));
        Addtextonimage.getAdManager(activity).showInterstitialOnInterval();
        // The secondary panel is hidden on every click, whichever way the sliding panel goes.
        Addtextonimage.getSecondaryPanel(activity).setVisibility(View.GONE);
        // A visible panel slides out with move_bottom1 and is set to GONE at once.
        if (Addtextonimage.getSlidingPanel(activity).getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.move_bottom1);
            Addtextonimage.getSlidingPanel(activity).startAnimation(animation);
            Addtextonimage.getSlidingPanel(activity).setVisibility(View.GONE);
        } else if (Addtextonimage.getSlidingPanel(activity).getVisibility() == View.GONE) {
            Animation animation2 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.move_top1);
            Addtextonimage.getSlidingPanel(activity).startAnimation(animation2);
            Addtextonimage.getSlidingPanel(activity).setVisibility(View.VISIBLE);
        }
    }

}
