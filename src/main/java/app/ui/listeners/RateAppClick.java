/*
 * Click handler that opens this app's store listing. It first tries the market details URI, and if
 * no installed app handles it, the ActivityNotFoundException is caught and the same listing is
 * opened as a web page.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Back_Activity;

public class RateAppClick implements View.OnClickListener {
    public final Back_Activity activity;

    public RateAppClick(Back_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The id is the running package name, so the listing always matches the package the
            // app is built as.
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                    + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }
}
