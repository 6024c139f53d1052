/*
 * Shares the saved edited image through the system chooser. On click it first asks the activity's
 * ad helper to show an interstitial, then builds an ACTION_SEND intent carrying a Play Store link
 * made from this app's package name and a media-store copy of the file at
 * Addtextonimage.imagePath, and opens the chooser. Any other exception from building or starting
 * the intent ends in a toast.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.torvonor.editors.bikiniphotoeditor.Save_ShareActivity;
import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

import java.io.FileNotFoundException;

/**
 * Handles sharing functionality for the Save_ShareActivity
 */
public class ShareImageListener implements View.OnClickListener {
    public final Save_ShareActivity activity;

    public ShareImageListener(Save_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Show ad before sharing
        Save_ShareActivity.getAdHelper(activity).showInterstitialOnInterval();
        
        try {
            // Prepare intent for sharing
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);

            try {
                // Add image and app link
                intent.putExtra(Intent.EXTRA_TEXT, 
                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // insertImage copies the file into the media store and returns a content URI
                // string; a FileNotFoundException is only logged, so the share still goes out
                // carrying just the text.
                intent.putExtra(Intent.EXTRA_STREAM, 
                    Uri.parse(MediaStore.Images.Media.insertImage(
                        activity.getContentResolver(), 
                        Addtextonimage.imagePath, 
                        "I am Happy", 
                        "Share happy !")));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            
            // Set MIME type and start chooser
            intent.setType("image/*");
            activity.startActivity(Intent.createChooser(intent, "Share Image"));
        } catch (Exception e) {
            // Show error if no app can share
            Toast.makeText(activity, "App Not Installed !!!!!!!!!!!!!", Toast.LENGTH_SHORT).show();
        }
    }
}
