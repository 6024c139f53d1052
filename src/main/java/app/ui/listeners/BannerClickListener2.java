/*
 * Opens the store details page of the second app in the activity's appItems when the bound view is
 * clicked, through an ACTION_VIEW intent built from that item's url field.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Start_Activity;

public class BannerClickListener2 implements View.OnClickListener {
    public final Start_Activity.Banner2Adapter adapter;

    public BannerClickListener2(Start_Activity.Banner2Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // If appItems holds fewer than two entries, get(1) throws and the empty catch turns the
        // click into a no-op.
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + adapter.activity.appItems.get(1).url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            adapter.activity.startActivity(it);
        } catch (Exception e) {
        }
    }
}
