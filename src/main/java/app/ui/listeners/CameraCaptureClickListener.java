/*
 * Starts a camera capture from the home activity's picker dialog. With camera permission granted,
 * it inserts a MediaStore image entry, keeps its values and uri on the activity, and asks the
 * camera app to write the photo to that uri with request code 1. It then closes the picker dialog.
 * Without permission, the dialog's positive button leads to the permission request.
 */
package app.ui.listeners;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torvonor.editors.bikiniphotoeditor.home_activity;

public class CameraCaptureClickListener implements View.OnClickListener {
    public final home_activity homeActivity;
    public final Dialog permissionDialog;

    public CameraCaptureClickListener(home_activity activity, Dialog dialog) {
        this.homeActivity = activity;
        this.permissionDialog = dialog;
    }

    public void onClick(View view) {

        // If the camera permission is not granted, a rationale dialog is
        // shown and nothing is captured.
        if (ContextCompat.checkSelfPermission(this.homeActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.homeActivity);
            builder.setCancelable(true);
            builder.setTitle("Permission necessary");
            builder.setMessage("CAMERA is necessary");
            builder.setPositiveButton(android.R.string.yes, new CameraPermissionRequestListener(this));
            builder.create().show();
            return;
        }
        this.homeActivity.setCameraValues(this.homeActivity, new ContentValues());
        this.homeActivity.getCameraValues(this.homeActivity).put("title", "New Picture");
        this.homeActivity.getCameraValues(this.homeActivity).put("description", "From your Camera");
        // The entry is inserted before the camera starts so that its uri can go out as
        // EXTRA_OUTPUT and be read back later from the activity.
        this.homeActivity.setCameraUri(this.homeActivity, this.homeActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.homeActivity.getCameraValues(this.homeActivity)));
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, this.homeActivity.getCameraUri(this.homeActivity));
        this.homeActivity.startActivityForResult(cameraIntent, 1);
        // The picker dialog is closed only on the capture path; on the permission path it stays
        // open.
        this.permissionDialog.dismiss();
    }
}
