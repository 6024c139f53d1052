/*
 * Tests the push client that the application starts at launch, talking to the push service run by
 * `Backend` on port 18080. The tests read and change static `PushManager` state and wait on its
 * executor through `drain`. They check that an install registers once, that a tag fetch merges in
 * an edit not yet sent, and which notification type values `DevicePlayer` reports.
 */
package com.torvonor.editors.bikiniphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import app.push.DevicePlayer;
import app.push.PlayerStateSync;
import app.push.PushManager;
import app.push.StateSynchronizer;
import app.push.SubscriptionSyncTask;
import backend.Backend;
import backend.PushService;

/** The push client as ApplicationClass starts it, with the push service stand-in running. */
@RunWith(RobolectricTestRunner.class)
public class PushClientTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start(18080); // before the application is created, so its start() can register
    }

    /** Waits for the push thread's work, and for what that work queued. */
    private static void drain() throws Exception {
        // Each `get` waits for an empty task, so work queued ahead of it, and work that work
        // queued, has run. Three rounds cover that chain; the 20 s timeout ends the wait with an
        // exception instead of hanging.
        for (int i = 0; i < 3; i++)
            PushManager.executor.submit(() -> { }).get(20, TimeUnit.SECONDS);
    }

    @Test
    public void startRegistersTheInstallOnce() throws Exception {
        drain();
        String id = PushManager.getPlayerId();
        JSONObject player = PushService.player(id);
        assertNotNull(player);
        // The player the service stores must carry these exact values.
        assertEquals(1, player.getInt("notification_types"));
        assertEquals(11, player.getInt("device_type"));
        assertEquals(PushManager.getDevicePlayerId(), player.getString("device_player_id"));

        // Starting again must reuse the saved player id rather than register a second one.
        PushManager.initSettings.start();
        drain();
        assertEquals(id, PushManager.getPlayerId());
    }

    /** A fetch as a new process's first one, which goes to the service: the tags the callback is told. */
    private static JSONObject fetchTags() throws Exception {
        // Starts as {} so a null result proves the callback really ran and was given null.
        JSONObject[] told = {new JSONObject()};
        PushManager.stateCallbacks.add(tags -> told[0] = tags);
        // Cleared so this fetch behaves as a process's first one and goes to the service.
        PushManager.stateSynced = false;
        PushManager.executor.submit(new SubscriptionSyncTask()).get(20, TimeUnit.SECONDS);
        return told[0];
    }

    @Test
    public void tagsFetchKeepsPendingEdit() throws Exception {
        drain();
        assertNull(fetchTags()); // no tags yet: the callback is told null, not {}
        // The service's tags, set from elsewhere; on the device an edit not yet sent.
        HttpURLConnection put = (HttpURLConnection) new URL("http://127.0.0.1:18080/push/players/" + PushManager.getPlayerId()).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write("{\"tags\":{\"level\":\"5\",\"team\":\"red\"}}".getBytes("UTF-8"));
        }
        assertEquals(200, put.getResponseCode());
        PlayerStateSync sync = StateSynchronizer.getPushHandler().getNetworkHandler(0);
        // An edit to `team` waiting in network handler 0's pending state, not yet sent.
        sync.getPendingState().syncValues.put("tags", new JSONObject().put("team", "blue"));

        JSONObject tags = fetchTags();
        // The merge keeps the service's `level` while the pending `team` wins over the service's
        // red. The pending state then holds that merged object.
        assertEquals("{\"level\":\"5\",\"team\":\"blue\"}", tags.toString());
        assertEquals(tags.toString(), sync.getPendingState().syncValues.getJSONObject("tags").toString());
    }

    @Test
    public void notificationTypesRules() throws Exception {
        // Notifications turned off: a fresh install registers as unsubscribed (0).
        drain();
        Context app = RuntimeEnvironment.getApplication();
        String first = PushManager.getPlayerId();
        // Clearing the preferences makes the next start behave as a fresh install, so it gets a
        // new player id.
        app.getSharedPreferences(PushManager.PREFS, Context.MODE_PRIVATE).edit().clear().commit();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        PushManager.initSettings.start();
        drain();
        assertNotEquals(first, PushManager.getPlayerId());
        assertEquals(0, PushService.player(PushManager.getPlayerId()).getInt("notification_types"));

        // Traces `getNotificationTypes` on a fresh player. It gives 1 by default and -2 once the
        // user preference is false. With permission also false it gives 0, a status of -3 gives
        // -3, and a status of -2 gives 0.
        DevicePlayer player = new DevicePlayer("rules", false);
        assertEquals(1, player.getNotificationTypes());
        player.localValues.put("userSubscribePref", false);
        assertEquals(-2, player.getNotificationTypes());
        player.localValues.put("androidPermission", false);
        assertEquals(0, player.getNotificationTypes());
        player.localValues.put("subscribableStatus", -3);
        assertEquals(-3, player.getNotificationTypes());
        player.localValues.put("subscribableStatus", -2);
        assertEquals(0, player.getNotificationTypes());
    }
}
