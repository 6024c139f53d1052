/*
 * Reads everything from the host at run time: its view holder's progress indicator is shown and
 * spun with the rotate animation, loaded through the host adapter's activity.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torvonor.editors.bikiniphotoeditor.R;

/**
 * Runs 500 ms after a back-screen tile is tapped and shows its progress view spinning.
 */
public class ZoomOutShortDelayTask implements Runnable {
    public final ZoomOutClickListener host;

    public ZoomOutShortDelayTask(ZoomOutClickListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.viewHolder.progressIndicator.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(host.adapter.activity, R.anim.rotate);
        // When the animation ends, the indicator drops back to its unrotated pose instead of
        // holding the last frame.
        anim.setFillAfter(false);
        host.viewHolder.progressIndicator.startAnimation(anim);
    }
}
