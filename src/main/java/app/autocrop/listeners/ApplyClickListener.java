/*
 * Applies the editor's pending changes when clicked, after storing a freshly built AdManager on
 * the activity and calling its showInterstitialOnInterval.
 */
package app.autocrop.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

import app.ui.listeners.AdManager;

public class ApplyClickListener implements View.OnClickListener {

    public final Addtextonimage activity;

    public ApplyClickListener(Addtextonimage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every click replaces the stored AdManager with a new one. The getter on the next line
        // then reads back that same instance.
        Addtextonimage.setAdManager(activity, new AdManager(activity));
        Addtextonimage.getAdManager(activity).showInterstitialOnInterval();
        activity.applyChanges();
    }

}
