/*
 * Handles taps on Back_Activity's popup menu, reaching the activity through the BackMenuOpener
 * that created it. The more_app item opens the developer's store page, the share item goes through
 * a permission request, and every other item opens this app's store listing.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.torvonor.editors.bikiniphotoeditor.Back_Activity;
import com.torvonor.editors.bikiniphotoeditor.R;

public class BackMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final BackMenuOpener owner;

    public BackMenuItemListener(BackMenuOpener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();

        switch (itemId) {
            // The developer name comes from a string resource; if no app can open the page, the
            // exception is caught and the tap does nothing more.
            case R.id.more_app:
                try {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id="
                            + owner.activity.getResources().getString(R.string.devloper_name));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    owner.activity.startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    break;
                }
                break;
            case R.id.share:
                // The image is shared only later, from the callback's onGranted, once the
                // permission request succeeds.
                Back_Activity.requestPermission(owner.activity,new BackMenuShareCallback(this));
                break;
            // rate_us and any other item open the store page
            case R.id.rate_us:
            default:
                try {
                    // The market URI is tried first; with no app to handle it, the catch opens the
                    // same listing as a web page instead.
                    Uri uri = Uri.parse("market://details?id=" + owner.activity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    owner.activity.startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                            + owner.activity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    owner.activity.startActivity(intent);
                }
                break;
        }
        // Returning true marks every tap as handled, including taps whose intent could not be
        // started.
        return true;
    }
}
