package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Checks a set of runtime permissions and reports the outcome to its callback: onGranted when all
 * are held, otherwise they are requested and the answer arrives through {@link #onResult}, which
 * support.ui.base.BaseActivity calls from onRequestPermissionsResult.
 */
public class PermissionRequest {
    /**
     * Request code used for every permission request made through this class.
     */
    public static final int REQUEST_CODE = 7301;
    /**
     * Only one request can wait at a time. A later check() replaces it, and the replaced request's
     * callback is never called.
     */
    public static PermissionRequest pending;

    public final Context context;
    public final SyncResultCallback callback;
    public final String[] permissions;

    public PermissionRequest(Builder builder) {
        this.context = builder.context;
        this.callback = builder.callback;
        this.permissions = builder.permissions;
    }

    public void check() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // When all permissions are held, the answer comes at once, with no dialog and no
            // onResult.
            callback.onGranted();
            return;
        }
        // Stored before asking so that onResult can find it.
        pending = this;
        // context must be an Activity; any other Context throws ClassCastException.
        ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Hands the answer to a pending request's callback: granted when nothing was refused,
     * otherwise denied with the refused permissions.
     */
    public static void onResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequest request = pending;
        if (requestCode != REQUEST_CODE || request == null) {
            return;
        }
        // Cleared before the callback runs, so the callback may start a new check.
        pending = null;
        ArrayList<String> refused = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant result counts as refused.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i]);
            }
        }
        // Android reports an interrupted request with empty arrays. That case is a denial with an
        // empty list.
        if (permissions.length > 0 && refused.isEmpty()) {
            request.callback.onGranted();
        } else {
            request.callback.onDenied(refused);
        }
    }

    public static class Builder {
        public final Context context;
        public SyncResultCallback callback;
        /**
         * Empty by default, and check() with no permissions calls onGranted at once.
         */
        public String[] permissions = new String[0];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public PermissionRequest build() {
            return new PermissionRequest(this);
        }
    }
}
