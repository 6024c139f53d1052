package app.autocrop.listeners;

import android.annotation.TargetApi;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Dialog button handler that asks the system for the camera permission.
 */
public class PermissionRequestListener implements DialogInterface.OnClickListener {

    public final CameraClickListener owner;

    public PermissionRequestListener(CameraClickListener owner) {
        this.owner = owner;
    }

    @Override
    @TargetApi(16)
    public void onClick(DialogInterface dialog, int which) {
        // Request code 0 is what the permission result callback will receive.
        ActivityCompat.requestPermissions(owner.activity, new String[]{"android.permission.CAMERA"}, 0);
    }

}
