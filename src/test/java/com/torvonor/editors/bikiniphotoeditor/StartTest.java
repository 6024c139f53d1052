/*
 * Drives Start_Activity from a fixed config rather than the network. Before each test, the text of
 * stubs/backend/ads.json is put in Splashactivity.adUrl and the static pager counter bannerState1
 * is reset to 1, so setup builds the cards and pagers from that text. Some tests edit the parsed
 * config before setup to change how many data2 entries there are. Tests then simulate swipes,
 * clicks, back presses and looper time, and read the intents the activity started.
 */
package com.torvonor.editors.bikiniphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.ui.listeners.AppsResponseListener;

import com.ebanx.swipebtn.SwipeButton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private String config;

    @Before
    public void keptConfig() throws Exception {
        // The relative path resolves against the working directory, so these tests must run from
        // the project root.
        config = new String(Files.readAllBytes(Paths.get("stubs/backend/ads.json")));
        Splashactivity.adUrl = config;
        // bannerState1 is static. Without this reset, rotations from an earlier test would shift
        // the values the rotator test expects.
        Start_Activity.bannerState1 = 1;
    }

    private Start_Activity start() {
        return Robolectric.buildActivity(Start_Activity.class).setup().get();
    }

    /**
     * Sends a down at x = 5, near the left end where the thumb starts. It then sends one move to
     * toX and an up 100 ms later, all dispatched directly without the looper.
     */
    private void swipe(SwipeButton button, float toX) {
        float y = button.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void fullSwipeOpensHomeAndShortOneDoesNot() {
        Start_Activity activity = start();
        SwipeButton button = activity.findViewById(R.id.swipe_btn);
        // Half the width stops short of the end, so nothing is started. Width + 50 goes past the
        // right edge, so the thumb ends at the end of the track.
        swipe(button, button.getWidth() / 2f);
        assertNull(shadowOf(activity).getNextStartedActivity());
        swipe(button, button.getWidth() + 50);
        assertEquals(home_activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void configFillsCardsAndPagersAndFirstCardOpensItsApp() throws Exception {
        Start_Activity activity = start();
        JSONArray promoted = new JSONObject(config).getJSONArray("data2");
        assertEquals(promoted.getJSONObject(0).getString("app_name"), activity.appNameText0.getText().toString());
        assertEquals(promoted.getJSONObject(1).getString("app_name"), activity.appNameText1.getText().toString());
        assertEquals(View.VISIBLE, activity.adCard5.getVisibility());
        assertEquals(promoted.getJSONObject(1).getJSONArray("banner").length(), activity.bannerPager2.getAdapter().getItemCount());

        // Card numbering starts at 1 while the name fields start at 0. adCard1 therefore shows
        // data2 entry 0 and opens that entry's Play Store page.
        activity.adCard1.performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + promoted.getJSONObject(0).getString("package_name")),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void onlyAsManyCardsAsEntries() throws Exception {
        JSONObject json = new JSONObject(config);
        JSONArray promoted = json.getJSONArray("data2");
        // Removing index 4 before index 3 keeps the indices valid. In the other order, the old
        // entry 4 would move to index 3, and remove(4) on a four-entry array would remove nothing,
        // leaving four entries. Three entries remain, so cards 4 and 5 are hidden.
        promoted.remove(4);
        promoted.remove(3);
        Splashactivity.adUrl = json.toString();
        Start_Activity activity = start();
        assertEquals(View.VISIBLE, activity.adCard3.getVisibility());
        assertEquals(View.GONE, activity.adCard4.getVisibility());
        assertEquals(View.GONE, activity.adCard5.getVisibility());
    }

    @Test
    public void sixEntriesShowAllFiveCards() throws Exception {
        JSONObject json = new JSONObject(config);
        JSONArray promoted = json.getJSONArray("data2");
        // Appending a copy of entry 0 gives six entries, one more than there are cards.
        promoted.put(promoted.getJSONObject(0));
        Splashactivity.adUrl = json.toString();
        Start_Activity activity = start();
        assertNotNull(activity.adLoader5);
        // Hides card 5 by hand, then feeds the same six-entry JSON to the listener. The card must
        // be shown again rather than skipped because of the extra entry.
        activity.adCard5.setVisibility(View.GONE);
        new AppsResponseListener(activity).onResponse(json.toString());
        assertEquals(View.VISIBLE, activity.adCard5.getVisibility());
    }

    @Test
    public void backOpensTheExitScreenOnlineAndClosesOffline() {
        Start_Activity activity = start();
        activity.findViewById(R.id.back).performClick();
        assertEquals(Back_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Once the active network info is cleared, back must finish the activity instead of
        // opening Back_Activity. The earlier intent was already taken by getNextStartedActivity,
        // so null here means no new start.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void coachImageOpensThePrivacyPolicy() {
        Start_Activity activity = start();
        activity.coachAdImage1.performClick();
        assertEquals(Uri.parse(activity.getString(R.string.adcoich_privacy_policy)), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void rotatorWrapsAtTheEndOfAPager() {
        Start_Activity activity = start();
        // Two banners: the first turn shows page 1, the second wraps to page 0 and moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(2, Start_Activity.bannerState1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1, Start_Activity.bannerState1);
        // The rotation counts in this test assume this pager has exactly two banner URLs.
        assertEquals(2, activity.bannerUrls1.size());
    }
}
