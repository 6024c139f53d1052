/*
 * Checks the splash screen's timed hand-off. Nothing is started up to about 2.9 s after creation.
 * By 3.1 s the splash is finishing and has started Start_Activity when a network is active, or
 * home_activity when the active network info was cleared.
 */
package com.torvonor.editors.bikiniphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private Intent startAfterDelay(boolean online) {
        long created = SystemClock.uptimeMillis();
        ActivityController<Splashactivity> controller = Robolectric.buildActivity(Splashactivity.class).setup();
        Splashactivity splash = controller.get();
        if (!online) {
            ConnectivityManager manager = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(manager).setActiveNetworkInfo(null);
        }
        // The idle length is measured from the clock read before setup, so looper time used by
        // setup counts toward the 2.9 s. For example, if setup took 400 ms, only 2500 ms are idled
        // here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2900 - SystemClock.uptimeMillis()));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // These 200 ms take the clock to about 3.1 s, past the delay, so the start and the finish
        // must have happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void onlineOpensStartAfterThreeSeconds() {
        assertEquals(Start_Activity.class.getName(), startAfterDelay(true).getComponent().getClassName());
    }

    @Test
    public void offlineOpensHome() {
        assertEquals(home_activity.class.getName(), startAfterDelay(false).getComponent().getClassName());
    }
}
