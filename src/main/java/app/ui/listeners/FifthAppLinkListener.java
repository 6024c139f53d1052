/*
 * Opens the store details page for appItems entry 4, the fifth app, when the fifth ad card set up
 * by AppsResponseListener is clicked; any exception, including fewer than five items, is
 * swallowed.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class FifthAppLinkListener implements View.OnClickListener {
    public final AppsResponseListener host;

    public FifthAppLinkListener(AppsResponseListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + host.activity.appItems.get(4).url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            host.activity.startActivity(it);
        } catch (Exception e) {
        }
    }
}
