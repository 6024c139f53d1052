/*
 * Runs the application class and its activities against the local HTTP backend on port 18080, then
 * checks what each server reply leaves in views, static fields and shared preferences. The backend
 * is started once for the class before any test. Each test first clears the static
 * Splashactivity.adUrl, so a reply kept from an earlier test cannot end the next wait. Replies
 * come back asynchronously, so waitFor alternates real sleeps with idling the main looper until a
 * condition holds.
 */
package com.torvonor.editors.bikiniphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.android.volley.Request;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.http.queue.RequestQueue;
import app.ui.listeners.SplashResponseListener;
import backend.Backend;

/** The app's server calls through its request queue, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Backend.start returns at once when this copy's server is already running, so the later
        // restart in the server-down test reuses the same port.
        Backend.start(18080); // before the application is created, as its onCreate sends the install ping
    }

    @Before
    public void noKeptReply() {
        // With adUrl null, the wait in the splash test can only end on a reply fetched during that
        // test.
        Splashactivity.adUrl = null;
    }

    /**
     * Polls at most 100 times, so it gives up after about 5 s of real time. It does not fail on
     * timeout; the assertion that follows reports it.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // The real sleep gives the network thread time to finish. Idling then advances the
            // main looper's clock so that callbacks posted with the reply actually run.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void splashKeepsTheJsonReplyAndNotAnother() throws Exception {
        Splashactivity splash = Robolectric.buildActivity(Splashactivity.class).setup().get();
        waitFor(() -> Splashactivity.adUrl != null);
        String kept = Splashactivity.adUrl;
        assertEquals(5, new JSONObject(kept).getJSONArray("data2").length());

        // A non-JSON body passed straight to the listener must leave the kept reply in place.
        // assertSame checks that it is the very same string instance, not just equal text.
        new SplashResponseListener(splash).onResponse("<html>502 Bad Gateway</html>");
        assertSame(kept, Splashactivity.adUrl);
    }

    @Test
    public void installPingSetsTheFlagAndIsNotSentAgain() throws Exception {
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("my_pref", 0);
        // The application's onCreate already sent the install ping when Robolectric created it.
        // The wait ends once handling the reply stores 1 under isadd_indownload.
        waitFor(() -> prefs.getInt("isadd_indownload", 0) == 1);
        assertEquals(1, prefs.getInt("isadd_indownload", 0));

        List<Request<?>> sent = new ArrayList<>();
        // Swaps in a queue that reuses the old cache and network but whose add only records each
        // request and never sends it.
        app.requestQueue = new RequestQueue(app.requestQueue.cache, app.requestQueue.network) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.add(request);
                return request;
            }
        };
        app.onCreate(); // the next start
        // With the flag already at 1, a second onCreate must add no request at all.
        assertTrue(sent.isEmpty());
    }

    @Test
    public void startFillsItsCardsAndPagersFromAFetch() throws Exception {
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        waitFor(() -> !start.appItems.isEmpty());
        // These counts depend on the contents of stubs/backend/ads.json served by the backend.
        assertEquals(5, start.appItems.size());
        assertEquals(6, Start_Activity.appList.size());
        assertEquals("Photo Blur", start.appNameText4.getText().toString());
        assertEquals(View.VISIBLE, start.adCard5.getVisibility());
        assertEquals(2, start.bannerAdapter5.getItemCount());
        assertEquals(View.GONE, start.loaderImage.getVisibility());
        assertEquals(View.GONE, start.wrongText.getVisibility());
    }

    @Test
    public void startWithTheServerDownShowsWrongAndHidesTheLoader() throws Exception {
        // Stopping the server makes the fetch fail to connect. The finally block restarts it so
        // that the tests after this one still reach a server.
        Backend.stop();
        try {
            Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
            waitFor(() -> start.wrongText.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, start.wrongText.getVisibility());
            assertEquals(View.GONE, start.loaderImage.getVisibility());
            assertTrue(start.appItems.isEmpty());
        } finally {
            Backend.start(18080);
        }
    }

    @Test
    public void backFillsItsGridFromAFetchWithData3InPanel3() throws Exception {
        Back_Activity back = Robolectric.buildActivity(Back_Activity.class).setup().get();
        waitFor(() -> back.appList.getChildCount() == 6);
        assertEquals(6, back.appList.getChildCount());

        // With the panel extra set to 3, the same kind of fetch must fill the grid with three
        // children instead of six.
        Intent panel = new Intent(RuntimeEnvironment.getApplication(), Back_Activity.class).putExtra("panel", 3);
        Back_Activity panel3 = Robolectric.buildActivity(Back_Activity.class, panel).setup().get();
        waitFor(() -> panel3.appList.getChildCount() == 3);
        assertEquals(3, panel3.appList.getChildCount());
    }
}
