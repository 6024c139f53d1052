/*
 * Finishes an app-list click 2500 ms after it, as scheduled by ItemClickListener: it hides the
 * row's progress view, then opens the store details page for the StickerRecord at the clicked
 * position in home_activity's app list.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.data.model.StickerRecord;

import com.torvonor.editors.bikiniphotoeditor.home_activity;

public class DelayedOpenAppTask implements Runnable {
    public final ItemClickListener host;

    public DelayedOpenAppTask(ItemClickListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.holder.progress.setVisibility(View.GONE);
        // Only ActivityNotFoundException is caught, so a position outside the list or an element
        // that is not a StickerRecord still throws.
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + ((StickerRecord) home_activity.getApps(host.adapter.activity).get(host.position)).packageName);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            host.adapter.activity.startActivity(it);
        } catch (ActivityNotFoundException e) {
        }
    }
}
