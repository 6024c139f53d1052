/*
 * Runs 500 ms after an app-list click, as scheduled by ItemClickListener: it makes the row's
 * progress view visible and starts the rotate animation on it, without fill-after, until
 * DelayedOpenAppTask hides the view.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torvonor.editors.bikiniphotoeditor.R;

public class ShowRotateTask implements Runnable {
    public final ItemClickListener host;

    public ShowRotateTask(ItemClickListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.holder.progress.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(host.adapter.activity, R.anim.rotate);
        anim.setFillAfter(false);
        host.holder.progress.startAnimation(anim);
    }
}
