/*
 * Shares the dialog's bitmap. After closing the dialog, it inserts the bitmap into the MediaStore
 * images collection under the title "title". It then sends the returned content URI as a PNG
 * stream, together with a store link to this app, through an ACTION_SEND chooser.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

public class ShareImageListener2 implements View.OnClickListener {
    public final ImageClickListener owner;
    public final Dialog dialog;
    public final Bitmap bitmap;

    public ShareImageListener2(ImageClickListener owner, Dialog dialog, Bitmap bitmap) {
        this.owner = owner;
        this.dialog = dialog;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        try {
            // insertImage returns null when the insert fails, which makes Uri.parse throw; that
            // and any other failure land in the empty catch, so the share just does not start.
            Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(owner.adapter.activity.getContentResolver(), bitmap, "title", null));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + owner.adapter.activity.getPackageName());
            owner.adapter.activity.startActivity(Intent.createChooser(shareIntent, "Share"));
        } catch (Exception ignored) {
        }
    }
}
