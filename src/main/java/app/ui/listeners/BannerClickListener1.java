/*
 * Opens the store details page of the first app in the activity's appItems when the bound view is
 * clicked, through an ACTION_VIEW intent built from that item's url field.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Start_Activity;

public class BannerClickListener1 implements View.OnClickListener {
    public final Start_Activity.Banner1Adapter adapter;

    public BannerClickListener1(Start_Activity.Banner1Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Any failure, such as an empty appItems or no app able to handle the intent, is swallowed
        // and the click does nothing.
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + adapter.activity.appItems.get(0).url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            adapter.activity.startActivity(it);
        } catch (Exception e) {
        }
    }
}
