/*
 * Click handler for an item in the adapter's list. It plays the zoom_out animation on the item
 * view, then schedules two follow-up tasks on a Handler, one after 500 ms and one after 2500 ms.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torvonor.editors.bikiniphotoeditor.Back_Activity;
import com.torvonor.editors.bikiniphotoeditor.R;

public class ZoomOutClickListener implements View.OnClickListener {
    public final Back_Activity.AppListAdapter adapter;
    public final Back_Activity.AppListAdapter.AppViewHolder viewHolder;
    public final int position;

    public ZoomOutClickListener(Back_Activity.AppListAdapter adapter, Back_Activity.AppListAdapter.AppViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Animation anim = AnimationUtils.loadAnimation(adapter.activity, R.anim.zoom_out);
        // With fill-after off, the view returns to its normal size once the animation ends.
        anim.setFillAfter(false);
        viewHolder.itemView.startAnimation(anim);

        new Handler().postDelayed(new ZoomOutShortDelayTask(this), 500L);
        new Handler().postDelayed(new ZoomOutLongDelayTask(this), 2500L);
    }
}
