/*
 * Starts a full-size camera capture from a dialog button. Without the CAMERA permission it shows a
 * rationale dialog whose positive button requests it through PermissionRequestListener. With
 * permission, it creates a MediaStore entry, hands its Uri to the camera app and closes the
 * dialog. The activity's ContentValues and image Uri are shared state that the capture result
 * relies on.
 */
package app.autocrop.listeners;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class CameraClickListener implements View.OnClickListener {

    public final Addtextonimage activity;
    /**
     * The dialog that holds the camera option. It is dismissed only when the capture actually
     * launches.
     */
    public final Dialog dialog;

    public CameraClickListener(Addtextonimage activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any result other than PERMISSION_GRANTED means the camera permission is missing
        // and the rationale dialog is shown instead.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(true);
            builder.setTitle("Permission necessary");
            builder.setMessage("CAMERA is necessary");
            // The listener keeps a reference to this object so it can reach the activity when the
            // user agrees.
            builder.setPositiveButton(android.R.string.yes, new PermissionRequestListener(this));
            builder.create().show();
            return;
        }

        // Reached only once the camera permission is granted. The activity's own checkPermissions
        // must also pass.
        if (activity.checkPermissions()) {
            // The values must be stored before the insert below, because the insert reads them
            // back through the getter.
            Addtextonimage.setContentValues(activity, new ContentValues());
            Addtextonimage.getContentValues(activity).put(MediaStore.Images.Media.TITLE, "New Picture");
            Addtextonimage.getContentValues(activity).put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
            // The insert creates an empty image row and returns its Uri. The camera app writes the
            // full picture to that Uri, and the activity keeps it for when the result returns.
            Addtextonimage.setImageUri(activity, activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Addtextonimage.getContentValues(activity)));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Addtextonimage.getImageUri(activity));
            // The result comes back to the activity's onActivityResult tagged with request code 1.
            activity.startActivityForResult(intent, 1);
            dialog.dismiss();
            return;
        }
        // Reached when checkPermissions returned false. The dialog stays open.
        activity.checkPermissions();
    }

}
