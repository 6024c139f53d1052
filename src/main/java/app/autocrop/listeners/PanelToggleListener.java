/*
 * On click, logs a message, hides five panels and then toggles a sixth panel between gone and
 * visible. An enter animation plays when the sixth panel appears and an exit animation plays when
 * it disappears. The caller passes in all six panels, which are held for the listener's life. The
 * activity only provides the application context for loading the animations.
 */
package app.autocrop.listeners;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.torvonor.editors.bikiniphotoeditor.R;
import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class PanelToggleListener implements View.OnClickListener {
    public final Addtextonimage activity;
    public final LinearLayout panelOne;
    public final LinearLayout panelTwo;
    public final LinearLayout panelThree;
    public final LinearLayout panelFour;
    public final LinearLayout panelFive;
    public final LinearLayout togglePanel;

    public PanelToggleListener(Addtextonimage activity, LinearLayout panelOne, LinearLayout panelTwo, LinearLayout panelThree, LinearLayout panelFour, LinearLayout panelFive, LinearLayout togglePanel) {
        this.activity = activity;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.togglePanel = togglePanel;
    }

    @Override
    public void onClick(View view) {
        // Writes an error-level log entry on every click, before any panel changes.
        Log.e("image2", "onClick:2 ");


        // The five panels go to GONE unconditionally, whatever state they were in.
        panelOne.setVisibility(View.GONE);
        panelTwo.setVisibility(View.GONE);
        panelThree.setVisibility(View.GONE);
        panelFour.setVisibility(View.GONE);
        panelFive.setVisibility(View.GONE);

        // Only GONE counts as closed, so an INVISIBLE panel takes the else branch and becomes
        // GONE.
        if(togglePanel.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.text_size_anima);
            togglePanel.startAnimation(animation);
            togglePanel.setVisibility(View.VISIBLE);
        } else {
            Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.text_size_bottam);
            togglePanel.startAnimation(animation);
            togglePanel.setVisibility(View.GONE);
        }
    }
}
