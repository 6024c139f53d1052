/*
 * On click, hides the activity's top bar and slides the bottom panel in or out, choosing the
 * direction from the panel's current visibility.
 */
package app.autocrop.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torvonor.editors.bikiniphotoeditor.R;
import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class TogglePanelClickListener2 implements View.OnClickListener {

    public final Addtextonimage activity;
    public TogglePanelClickListener2(Addtextonimage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The top bar is hidden on every click, whichever branch follows.
        Addtextonimage.getTopBar(activity).setVisibility(View.GONE);

        // The panel is looked up through Addtextonimage.getBottomPanel on each use rather than
        // being kept in a field.
        if(Addtextonimage.getBottomPanel(activity).getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.move_bottom1);
            Addtextonimage.getBottomPanel(activity).startAnimation(animation);
            Addtextonimage.getBottomPanel(activity).setVisibility(View.GONE);
        } else if(Addtextonimage.getBottomPanel(activity).getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.move_top1);
            Addtextonimage.getBottomPanel(activity).startAnimation(animation);
            Addtextonimage.getBottomPanel(activity).setVisibility(View.VISIBLE);
        }
    }
}
