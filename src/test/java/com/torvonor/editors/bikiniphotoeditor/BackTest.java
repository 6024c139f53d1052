/*
 * Exercises the screen that is opened with a "panel" extra, using the stub backend config as
 * Splashactivity.adUrl in every test. The tests cover: the panel-3 app list against the config's
 * data3 array, a tile's delayed store link, storage permission handling through PermissionRequest,
 * the rate and more-apps store links, and the double back press that goes to the home screen.
 * Started intents are read through HomeTest.next. The main looper is advanced by hand so that
 * timed delays pass without waiting in real time.
 */
package com.torvonor.editors.bikiniphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.PermissionRequest;
import app.permission.SyncResultCallback;
import app.ui.listeners.BackMenuItemListener;
import app.ui.listeners.BackMenuOpener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BackTest {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    private String config;

    @Before
    public void keptConfig() throws Exception {
        config = new String(Files.readAllBytes(Paths.get("stubs/backend/ads.json")));
        Splashactivity.adUrl = config;
    }

    private Back_Activity back(int panel) {
        // The extra chooses which panel and list the screen shows.
        Intent intent = new Intent(app, Back_Activity.class).putExtra("panel", panel);
        return Robolectric.buildActivity(Back_Activity.class, intent).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void panelThreeListsData3WithoutTheBottomBar() throws Exception {
        Back_Activity activity = back(3);
        JSONArray data3 = new JSONObject(config).getJSONArray("data3");
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_bar).getVisibility());
        // Panel 3 lists exactly the entries of data3, and each item's url holds that entry's
        // package_name.
        assertEquals(data3.length(), activity.apps.size());
        assertEquals(data3.getJSONObject(0).getString("package_name"), activity.apps.get(0).url);
        // On panel 3, a single back press finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tileSpinsThenOpensItsStorePage() throws Exception {
        Back_Activity activity = back(0);
        RecyclerView grid = activity.findViewById(R.id.app_list);
        Back_Activity.AppListAdapter.AppViewHolder holder = (Back_Activity.AppListAdapter.AppViewHolder) grid.findViewHolderForAdapterPosition(2);
        holder.itemView.performClick();
        // After 600 ms the tile shows its spinner and nothing has been started yet. After a
        // further 2 s, the store page for data1[2] opens and the spinner is hidden again.
        idle(600);
        assertEquals(View.VISIBLE, holder.progressIndicator.getVisibility());
        assertNull(HomeTest.next(activity));
        idle(2000);
        String pkg = new JSONObject(config).getJSONArray("data1").getJSONObject(2).getString("package_name");
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg), HomeTest.next(activity).getData());
        assertEquals(View.GONE, holder.progressIndicator.getVisibility());
    }

    @Test
    public void shareAsksForStorageAndSharesOnlyWhenGranted() {
        // Storage starts out denied, so the share button has to ask for it first.
        shadowOf(app).denyPermissions(STORAGE);
        Back_Activity activity = back(0);
        View share = activity.findViewById(R.id.share);
        share.performClick();
        // -1 is PERMISSION_DENIED; after a denial, nothing is shared.
        activity.onRequestPermissionsResult(PermissionRequest.REQUEST_CODE, STORAGE, new int[]{-1});
        assertNull(HomeTest.next(activity));

        // The start screen's request hears the denial, then the grant.
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        ArrayList<String> heard = new ArrayList<>();
        SyncResultCallback callback = new SyncResultCallback() {
            @Override
            public void onDenied(ArrayList<String> result) {
                heard.addAll(result);
            }

            @Override
            public void onGranted() {
                heard.add("granted");
            }
        };
        // The first request hears a denial listing the storage permission. The second, made on a
        // new start screen, hears a grant, and the order of the answers is checked.
        Start_Activity.requestStoragePermission(start, callback);
        start.onRequestPermissionsResult(PermissionRequest.REQUEST_CODE, STORAGE, new int[]{-1});
        start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        Start_Activity.requestStoragePermission(start, callback);
        start.onRequestPermissionsResult(PermissionRequest.REQUEST_CODE, STORAGE, new int[]{0});
        assertEquals(Arrays.asList(STORAGE[0], "granted"), heard);
        // Once an answer has been delivered, no request is left pending.
        assertNull(PermissionRequest.pending);

        // A new screen, as Android answers a second request on the same one at once.
        activity = back(0);
        share = activity.findViewById(R.id.share);
        share.performClick();
        // The shared image is expected at the first registered media URI, so both URIs need
        // streams to write to.
        Uri stored = Uri.parse("content://media/external/images/media/1");
        shadowOf(app.getContentResolver()).registerOutputStream(stored, new ByteArrayOutputStream());
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/2"), new ByteArrayOutputStream());
        // Granting in the shadow app makes later checks see the permission as held.
        shadowOf(app).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(PermissionRequest.REQUEST_CODE, STORAGE, new int[]{0});
        Intent chooser = HomeTest.next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(stored, shared.getParcelableExtra(Intent.EXTRA_STREAM));

        // Once held, the permission is not asked again.
        share.performClick();
        // With the permission held, the second share goes straight to the chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void rateAndTheMoreMenuOpenTheStore() {
        Back_Activity activity = back(0);
        activity.findViewById(R.id.rate_us).performClick();
        // Rating opens the market page for the app's own package.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), HomeTest.next(activity).getData());
        // The menu is inflated without being shown, and its more_app item is handed straight to
        // the listener.
        PopupMenu popup = new PopupMenu(activity, activity.moreButton);
        popup.getMenuInflater().inflate(R.menu.menu_back_acivity, popup.getMenu());
        new BackMenuItemListener(new BackMenuOpener(activity)).onMenuItemClick(popup.getMenu().findItem(R.id.more_app));
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.devloper_name)),
                HomeTest.next(activity).getData());
    }

    @Test
    public void backTwiceWithinTwoSecondsGoesHome() {
        Back_Activity activity = back(0);
        // The first press, 2.1 s of waiting and a second press do nothing, since the wait runs
        // past the two-second window. A third press 1 s later falls inside the window and starts
        // the home screen.
        activity.onBackPressed();
        idle(2100);
        activity.onBackPressed();
        assertNull(HomeTest.next(activity));
        idle(1000);
        activity.onBackPressed();
        assertTrue(HomeTest.next(activity).hasCategory(Intent.CATEGORY_HOME));
    }
}
