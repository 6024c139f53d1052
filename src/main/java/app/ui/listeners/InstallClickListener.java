package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Start_Activity;
import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Opens the store page of the first promoted app from the ad config (Start_Activity.appList),
 * as the install cards on the start screen do; an empty list throws and the exception is ignored.
 */
public class InstallClickListener implements View.OnClickListener {
    public final edit_activity activity;

    public InstallClickListener(edit_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // Only the first entry is used, and its url is put into the link as the store id.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + Start_Activity.appList.get(0).url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // An empty list, or no app able to open the link, lands in the catch, and the click
            // then does nothing.
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
