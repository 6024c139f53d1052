/*
 * Slides a LinearLayout downward with the move_bottom animation and hides it when clicked.
 */
package app.autocrop.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.torvonor.editors.bikiniphotoeditor.R;
import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class HideLayoutClickListener implements View.OnClickListener {

    public final Addtextonimage activity;
    public final LinearLayout layout;

    public HideLayoutClickListener(Addtextonimage activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // The application context is enough for loading an animation resource.
        Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.move_bottom);
        layout.startAnimation(animation);
        // The layout stops taking up space.
        layout.setVisibility(View.GONE);
    }

}
