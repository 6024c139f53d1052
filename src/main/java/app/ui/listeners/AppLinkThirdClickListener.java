/*
 * Opens the Play Store details page for the third app-list item, with that item's url as the id. A
 * list shorter than three items or a failed launch is caught and ignored.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AppLinkThirdClickListener implements View.OnClickListener {
    public final AppsResponseListener listener;

    public AppLinkThirdClickListener(AppsResponseListener listener){
        this.listener = listener;
    }

    public void onClick(View view) {
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+listener.activity.appItems.get(2).url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            listener.activity.startActivity(intent);
        } catch (Exception ignored) {}
    }
}
