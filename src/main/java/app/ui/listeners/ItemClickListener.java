/*
 * Plays the zoom-out animation on a clicked app icon, then schedules two tasks: ShowRotateTask at
 * 500 ms shows and spins the row's progress view, and DelayedOpenAppTask at 2500 ms hides it and
 * opens the app's store page. Both tasks read the adapter, holder and position through this
 * object.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torvonor.editors.bikiniphotoeditor.R;
import com.torvonor.editors.bikiniphotoeditor.home_activity;

public class ItemClickListener implements View.OnClickListener {
    public final home_activity.AppListAdapter adapter;
    public final home_activity.AppListAdapter.AppViewHolder holder;
    public final int position;

    public ItemClickListener(home_activity.AppListAdapter adapter, home_activity.AppListAdapter.AppViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Animation anim = AnimationUtils.loadAnimation(adapter.activity, R.anim.zoom_out);
        anim.setFillAfter(false);
        holder.icon.startAnimation(anim);
        new Handler().postDelayed(new ShowRotateTask(this), 500);
        new Handler().postDelayed(new DelayedOpenAppTask(this), 2500);
    }
}
