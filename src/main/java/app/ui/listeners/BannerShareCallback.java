/*
 * Permission callback created by BackShareClick. On grant it decodes the banner drawable, saves it
 * as a new MediaStore image and passes the returned URI string to ApplicationClass.shareImage. A
 * denial does nothing.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import app.permission.SyncResultCallback;
import com.torvonor.editors.bikiniphotoeditor.ApplicationClass;
import com.torvonor.editors.bikiniphotoeditor.R;

import java.util.ArrayList;

public class BannerShareCallback implements SyncResultCallback {

    public final BackShareClick owner;

    public BannerShareCallback(BackShareClick owner) {
        this.owner = owner;
    }

    @Override
    public void onDenied(ArrayList<String> arrayList) {
    }

    @Override
    public void onGranted() {
        Bitmap bitmap = BitmapFactory.decodeResource(owner.activity.getResources(), R.drawable.banner);
        // A new image entry is written on every grant; the string is null if the insert fails.
        String imageUri = MediaStore.Images.Media.insertImage(owner.activity.getContentResolver(), bitmap, "title", null);
        ApplicationClass.shareImage(owner.activity, imageUri);
    }
}
