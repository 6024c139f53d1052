/*
 * On click, hides five panels and then switches a sixth panel between gone and visible. An enter
 * animation plays when the sixth panel is shown and a separate exit animation plays when it is
 * hidden. All six panels are supplied by the caller and kept for the listener's life. The activity
 * serves only to give an application context for loading the animations.
 */
package app.autocrop.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.torvonor.editors.bikiniphotoeditor.R;
import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class HidePanelsToggleListener implements View.OnClickListener {
    public final Addtextonimage activity;
    public final LinearLayout panelOne;
    public final LinearLayout panelTwo;
    public final LinearLayout panelThree;
    public final LinearLayout panelFour;
    public final LinearLayout panelFive;
    public final LinearLayout togglePanel;

    public HidePanelsToggleListener(Addtextonimage activity, LinearLayout panelOne, LinearLayout panelTwo, LinearLayout panelThree, LinearLayout panelFour, LinearLayout panelFive, LinearLayout togglePanel) {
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
        // All five panels are hidden on each click, whatever their current state.
        panelOne.setVisibility(View.GONE);
        panelTwo.setVisibility(View.GONE);
        panelThree.setVisibility(View.GONE);
        panelFour.setVisibility(View.GONE);
        panelFive.setVisibility(View.GONE);

        // Only GONE is read as closed, so an INVISIBLE panel falls into the else branch and is set
        // to GONE.
        if(togglePanel.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.text_size_anima);
            togglePanel.startAnimation(animation);
            // The animation is started before the visibility switch, so it plays while the panel
            // appears or goes away.
            togglePanel.setVisibility(View.VISIBLE);
        } else {
            Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.text_size_bottam);
            togglePanel.startAnimation(animation);
            togglePanel.setVisibility(View.GONE);
        }
    }
}
