/*
 * Robolectric tests for the home screen: image source choice, permission flows, the promoted app
 * grid, sharing and the offline dialog. The setup loads the stub ad config into
 * `Splashactivity.adUrl`, grants storage and clears `home_activity.selectedBitmap`, and tests that
 * need a refusal deny storage themselves. `next` reads started intents while passing over recorded
 * permission requests, so each assertion sees the real screen or picker. Permission results are
 * fed straight into `onRequestPermissionsResult`, where 0 means granted and -1 means denied.
 */
package com.torvonor.editors.bikiniphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final Application app = RuntimeEnvironment.getApplication();
    private String config;

    @Before
    public void keptConfig() throws Exception {
        // The path is relative to the working directory the tests run from.
        config = new String(Files.readAllBytes(Paths.get("stubs/backend/ads.json")));
        shadowOf(app).grantPermissions(STORAGE);
        Splashactivity.adUrl = config;
        home_activity.selectedBitmap = null;
    }

    private home_activity home() {
        return Robolectric.buildActivity(home_activity.class).setup().get();
    }

    /** Taps start and then the camera (l1) or gallery (l2) choice of the image-source dialog. */
    private void chooseSource(home_activity activity, int choice) {
        activity.findViewById(R.id.start).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
    }

    /** The next screen or picker started, passing over the permission requests. */
    static Intent next(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getAction() != null && intent.getAction().endsWith("REQUEST_PERMISSIONS"));
        return intent;
    }

    @Test
    public void galleryPickAfterTheGrantReachesCropWithThatPhoto() {
        shadowOf(app).denyPermissions(STORAGE);
        home_activity activity = home();
        chooseSource(activity, R.id.l2);
        // While storage is denied, picking the gallery opens nothing.
        assertNull(next(activity));

        shadowOf(app).grantPermissions(STORAGE);
        // Request code 1 belongs to the gallery choice, and granting it opens the
        // `ACTION_GET_CONTENT` picker.
        activity.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{0});
        Intent pick = next(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // The picked content Uri is loaded into `selectedBitmap`, then the crop screen starts.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertNotNull(home_activity.selectedBitmap);
        assertEquals(CropActivity.class.getName(), next(activity).getComponent().getClassName());
        // Exactly one screen follows the pick.
        assertNull(next(activity));
    }

    @Test
    public void grantingTheStartStorageRequestOpensNoPicker() {
        shadowOf(app).denyPermissions(STORAGE);
        home_activity activity = home();
        // When storage is denied, launching home already asks for it. Granting that request must
        // not open a picker.
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(code, new String[]{STORAGE}, new int[]{0});
        assertNull(next(activity));
    }

    @Test
    public void cameraPhotoReachesCrop() {
        shadowOf(app).grantPermissions(STORAGE, Manifest.permission.CAMERA);
        home_activity activity = home();
        chooseSource(activity, R.id.l1);
        Intent capture = next(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is told to write to `activity.cameraUri`, so its result carries no data.
        assertEquals(activity.cameraUri, output);

        // A null data intent is enough, because the photo is read from the output Uri.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertNotNull(home_activity.selectedBitmap);
        assertEquals(CropActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void gridTapOpensThatAppsStorePage() throws Exception {
        home_activity activity = home();
        RecyclerView grid = activity.findViewById(R.id.app_list);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // After 2000 ms nothing has started yet. After a further 600 ms the store page opens, so
        // the delay lies between 2000 and 2600 ms.
        assertNull(next(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Grid position 1 maps to entry 1 of the `data1` array in the config.
        String pkg = new JSONObject(config).getJSONArray("data1").getJSONObject(1).getString("package_name");
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg), next(activity).getData());
    }

    @Test
    public void creationsOpenOnlyOnceStorageIsGranted() {
        shadowOf(app).denyPermissions(STORAGE);
        home_activity activity = home();
        activity.findViewById(R.id.creation).performClick();
        // Request code 14 belongs to creations. A refusal (-1) starts nothing, and a grant (0)
        // opens `My_Creation`.
        activity.onRequestPermissionsResult(14, new String[]{STORAGE}, new int[]{-1});
        assertNull(next(activity));
        activity.onRequestPermissionsResult(14, new String[]{STORAGE}, new int[]{0});
        assertEquals(My_Creation.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void shareSharesTheFirstPromotedAppOrElseThisApp() throws Exception {
        home_activity activity = home();
        activity.findViewById(R.id.share).performClick();
        // The started intent is a chooser, and the share intent is wrapped in its `EXTRA_INTENT`.
        Intent shared = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        String pkg = new JSONObject(config).getJSONArray("data1").getJSONObject(0).getString("package_name");
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + pkg));

        // With no config, the share text falls back to this app's own package name.
        Splashactivity.adUrl = null;
        activity = home();
        activity.findViewById(R.id.share).performClick();
        shared = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
    }

    @Test
    public void offlineShowsTheNoInternetDialogAndBackOpensStart() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline when home starts.
        shadowOf(manager).setActiveNetworkInfo(null);
        home_activity activity = home();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.onBackPressed();
        assertEquals(Start_Activity.class.getName(), next(activity).getComponent().getClassName());
    }
}
