package app.ui.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.torvonor.editors.bikiniphotoeditor.Save_ShareActivity;
import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

/**
 * Handles WhatsApp sharing functionality for the Save_ShareActivity
 */
public class ShareWhatsAppListener implements View.OnClickListener {
    /**
     * Held strongly, so the activity stays reachable as long as this listener is attached to one
     * of its views.
     */
    public final Save_ShareActivity activity;
    /**
     * The app the picture goes to; FacebookShareListener and InstagramShareListener pass theirs.
     */
    public final String packageName;

    public ShareWhatsAppListener(Save_ShareActivity activity) {
        this(activity, "com.whatsapp");
    }

    public ShareWhatsAppListener(Save_ShareActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        // Show ad before sharing
        Save_ShareActivity.getAdHelper(activity).loadInterstitialAd();

        try {
            // Prepare intent for sharing to WhatsApp
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            // The store link goes in as text next to the image, so the receiving app can show
            // both.
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            // Runs before the image is copied and the package pinned; a package that is not
            // installed skips the share and lands in the toast below.
            if (!activity.checkPackage(packageName, activity)) {
                throw new PackageManager.NameNotFoundException(packageName);
            }
            // The image is copied into the shared media store, and the returned content URI is
            // what gets shared.
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), Addtextonimage.imagePath, "I am Happy", "Share happy !")));

            // Set package to WhatsApp
            share.setPackage(packageName);

            // Start sharing intent
            activity.startActivity(Intent.createChooser(share, "Share Image"));
        } catch (Exception e) {
            // Show error if WhatsApp is not installed
            Toast.makeText(activity, "App Not Installed !!!!!!!!!!!!!", Toast.LENGTH_SHORT).show();
        }
    }
}
