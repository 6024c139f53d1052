/*
 * Handles a click by building a Play Store developer-page link from the devloper_name string and
 * sending it as an ACTION_VIEW intent through the start activity.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.R;
import com.torvonor.editors.bikiniphotoeditor.Start_Activity;

/**
 * More icon of the start screen: opens the developer's page with the other apps.
 */
public class MoreClickListener implements View.OnClickListener {
    public final Start_Activity activity;

    public MoreClickListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When no app can view the link, ActivityNotFoundException is caught and ignored, so the
        // click does nothing instead of crashing.
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id="
                    + activity.getResources().getString(R.string.devloper_name));
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
