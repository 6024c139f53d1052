/*
 * Permission callback holding the menu item listener. On grant it decodes the banner drawable,
 * stores it as a new MediaStore image and shares the returned URI through
 * ApplicationClass.shareImage; on denial it does nothing.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import app.permission.SyncResultCallback;
import com.torvonor.editors.bikiniphotoeditor.ApplicationClass;
import com.torvonor.editors.bikiniphotoeditor.R;

import java.util.ArrayList;

public class BackShareCallback implements SyncResultCallback {
    public final BackMenuItemListener owner;

    public BackShareCallback(BackMenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted() {
        Bitmap bitmap = BitmapFactory.decodeResource(owner.owner.activity.getResources(), R.drawable.banner);
        // Each grant inserts another copy of the image; the returned string is null if the insert
        // fails.
        String imageUri = MediaStore.Images.Media.insertImage(owner.owner.activity.getContentResolver(), bitmap, "title", null);
        ApplicationClass.shareImage(owner.owner.activity, imageUri);
    }

    @Override
    public void onDenied(ArrayList<String> arrayList) {
    }
}
