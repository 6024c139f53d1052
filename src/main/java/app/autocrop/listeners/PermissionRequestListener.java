/*
 * Positive-button handler for the camera rationale dialog. It asks the system for the CAMERA
 * permission on the owning listener's activity.
 */
package app.autocrop.listeners;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class PermissionRequestListener implements DialogInterface.OnClickListener {

    public final CameraClickListener owner;

    public PermissionRequestListener(CameraClickListener owner) {
        this.owner = owner;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(DialogInterface dialog, int which) {
        // Request code 0 identifies this request in the activity's onRequestPermissionsResult. The
        // which argument is not used.
        ActivityCompat.requestPermissions(owner.activity, new String[]{Manifest.permission.CAMERA}, 0);
    }

}
