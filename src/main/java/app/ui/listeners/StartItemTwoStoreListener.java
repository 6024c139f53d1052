package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Start_Activity;

/**
 * Opens the Play Store page of the app listed at position 2
 */
public class StartItemTwoStoreListener implements View.OnClickListener {
    public final Start_Activity.Banner3Adapter adapter;
    
    public StartItemTwoStoreListener(Start_Activity.Banner3Adapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v) {
        // Any failure, such as fewer than three items in the list, is swallowed and the click does
        // nothing.
        try {
            // Build the Play Store link from the item's package id
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + adapter.activity.appItems.get(2).url);
            
            // Create an Intent with ACTION_VIEW
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            
            // Start the activity with that Intent
            adapter.activity.startActivity(intent);
        } catch (Exception e) {
            // Failures are ignored
        }
    }
}
