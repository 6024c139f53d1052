package support.ui.base;

import androidx.appcompat.app.AppCompatActivity;

import app.permission.PermissionRequest;

/**
 * Base screen that passes permission answers on to the pending PermissionRequest.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every screen built on this class forwards permission answers; other screens never do.
        PermissionRequest.onResult(requestCode, permissions, grantResults);
    }
}
