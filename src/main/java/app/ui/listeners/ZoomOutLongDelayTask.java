package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Back_Activity;

/**
 * Runs 2500 ms after a back-screen tile is tapped: hides the progress view and opens the store
 * page of the tapped app, whose url holds its package name.
 */
public class ZoomOutLongDelayTask implements Runnable {
    public final ZoomOutClickListener host;

    public ZoomOutLongDelayTask(ZoomOutClickListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        // The indicator is hidden first, so it goes away even if opening the store fails.
        host.viewHolder.progressIndicator.setVisibility(View.GONE);
        try {
            // position must still be a valid index. Only ActivityNotFoundException is caught, so a
            // bad index or a failed cast still throws.
            ItemData app = (ItemData) Back_Activity.getApps(host.adapter.activity).get(host.position);
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + app.url);
            host.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
        }
    }
}
