/*
 * On click, hides five panels and then toggles a sixth panel between gone and visible. It plays an
 * enter animation when the panel appears and a different exit animation when it disappears. The
 * caller passes in all six panels, which are held for the listener's life. The activity is used
 * only as the source of an application context for loading the animations.
 */
package app.autocrop.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.torvonor.editors.bikiniphotoeditor.R;
import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class HidePanelsSlideListener implements View.OnClickListener {

    public final Addtextonimage activity;
    public final LinearLayout panelOne;
    public final LinearLayout panelTwo;
    public final LinearLayout panelThree;
    public final LinearLayout panelFour;
    public final LinearLayout panelFive;
    public final LinearLayout togglePanel;

    public HidePanelsSlideListener(Addtextonimage activity, LinearLayout panelOne, LinearLayout panelTwo, LinearLayout panelThree, LinearLayout panelFour, LinearLayout panelFive, LinearLayout togglePanel) {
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
        // The five panels are hidden unconditionally, whatever state they were in before.
        panelOne.setVisibility(View.GONE);
        panelTwo.setVisibility(View.GONE);
        panelThree.setVisibility(View.GONE);
        panelFour.setVisibility(View.GONE);
        panelFive.setVisibility(View.GONE);

        // Only GONE counts as closed, so a panel that is INVISIBLE takes the else branch and is
        // set to GONE.
        if(togglePanel.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.text_size_anima);
            togglePanel.startAnimation(animation);
            // The animation is started before the visibility change, so it plays on the panel as
            // it is shown or removed.
            togglePanel.setVisibility(View.VISIBLE);
        } else {
            Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.text_size_bottam);
            togglePanel.startAnimation(animation);
            togglePanel.setVisibility(View.GONE);
        }
    }
}
