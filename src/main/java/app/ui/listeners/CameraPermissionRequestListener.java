/*
 * Positive-button handler for the camera rationale dialog. It asks the system for the CAMERA
 * permission on the home activity with request code 0, and the answer arrives through the
 * activity's permission-result callback.
 */
package app.ui.listeners;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class CameraPermissionRequestListener implements DialogInterface.OnClickListener {
    public final CameraCaptureClickListener listener;

    public CameraPermissionRequestListener(CameraCaptureClickListener listener){
        this.listener = listener;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(listener.homeActivity, new String[]{Manifest.permission.CAMERA}, 0);
    }
}
