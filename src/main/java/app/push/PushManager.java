package app.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.torvonor.editors.bikiniphotoeditor.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The push client's shared state: settings, ids, the waiting state callbacks, and the one thread
 * all push service calls run on.
 */
public class PushManager {

    /**
     * Told of the player's tags once they are in step with the service (null when there are none).
     */
    public interface StateCallback {
        void onResult(JSONObject tags);
    }

    public static final String PREFS = "push_player";
    static final String PLAYER_ID = "player_id";
    static final String DEVICE_PLAYER_ID = "device_player_id";

    public static NotificationConfig.Builder initSettings;
    public static Context appContext;
    public static ParentPlayerState parentPlayerState;
    /** Set once a fetch from the service has succeeded. */
    public static volatile boolean stateSynced;
    /**
     * ArrayList has no locking of its own, so use from more than one thread needs outside locking.
     */
    public static final List<StateCallback> stateCallbacks = new ArrayList<>();

    /** One background thread, so push service calls run in order and off the main thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "push");
            // The thread is a daemon, so the push thread never keeps the process alive by itself.
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * These are volatile because setUp writes them on the push thread while the getters may be
     * called from any thread.
     */
    private static volatile String playerId;
    private static volatile String devicePlayerId;

    /**
     * The id the push service gave this install's player; null until it is registered.
     */
    public static String getPlayerId() {
        return playerId;
    }

    /**
     * This install's own id, made on the first start and sent with every update.
     */
    public static String getDevicePlayerId() {
        return devicePlayerId;
    }

    /**
     * Keeps the player id the service gave back, in memory and in SharedPreferences.
     */
    public static void saveParentPlayerId(String id) {
        playerId = id;
        // apply() writes in the background, while the in-memory value is current at once.
        prefs().edit().putString(PLAYER_ID, id).apply();
    }

    public static void onIdentifierChanged() {
        log("identifier sent to the push service");
    }

    public static void onIdentifierCleared() {
        log("identifier not sent to the push service");
    }

    static SharedPreferences prefs() {
        // This needs appContext, which NotificationConfig.Builder.start() sets. Called before
        // that, it throws a NullPointerException.
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The setup, run on the push thread: reads the stored ids, makes the device id on the first
     * start, and notes whether the user allows notifications (notification_types).
     */
    static void setUp() {
        SharedPreferences prefs = prefs();
        playerId = prefs.getString(PLAYER_ID, null);
        String deviceId = prefs.getString(DEVICE_PLAYER_ID, null);
        // The device id is made only on the first start, and later starts reuse the stored one.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString(DEVICE_PLAYER_ID, deviceId).apply();
        }
        devicePlayerId = deviceId;

        PlayerStateSync sync = StateSynchronizer.getPushHandler().getNetworkHandler(0);
        boolean allowed = NotificationManagerCompat.from(appContext).areNotificationsEnabled();
        synchronized (sync.syncLock) {
            try {
                // This is only a local value. It reaches the service through the fields
                // updateState derives from the local values.
                sync.getPendingState().localValues.put("androidPermission", allowed);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls the push service (url_push + path) with a JSON body (or none) and returns the reply's
     * text, or null when it failed. Blocks: call it on the push thread.
     */
    static String request(String method, String path, JSONObject body) {
        HttpURLConnection connection = null;
        try {
            // path is appended to url_push with nothing in between, as in "players/" + id.
            URL url = new URL(appContext.getString(R.string.url_push) + path);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(method);
            // The timeouts are 15000 ms to connect and 15000 ms per read. A timeout is an
            // IOException, so the method returns null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                // The body is sent as UTF-8 bytes, matching the charset in the header.
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            // Only 2xx counts as success. For example, 204 returns "" (which send turns into an
            // empty object) and 404 returns null.
            if (status < 200 || status >= 300) {
                log(method + " " + path + " failed: " + status);
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                reply.write(buffer, 0, n);
            }
            in.close();
            log(method + " " + path + " -> " + status);
            return reply.toString("UTF-8");
        } catch (IOException e) {
            log(method + " " + path + " failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                // The connection is disconnected on every path, success or failure.
                connection.disconnect();
            }
        }
    }

    static void log(String message) {
        // Nothing is logged until settings are set and logging is on.
        if (initSettings != null && initSettings.loggingEnabled) {
            Log.d("PushManager", message);
        }
    }
}
