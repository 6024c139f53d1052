/*
 * Checks ad behaviour under Robolectric by reading the listener that
 * DynamicLoaderFallback.sListenersMap holds for an ad's api object. One test loads the stub
 * backend config and checks the start screen's five ad loaders and their cards. One opens the crop
 * screen and checks its banner. One drives AdManager's interval counter, which is kept in shared
 * preferences. Each test also checks that no dialog appeared.
 */
package com.torvonor.editors.bikiniphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import app.ui.listeners.AdManager;
import app.ui.listeners.EmptyInterstitialListener;
import app.ui.listeners.NativeBannerSimpleListener;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Start's ad cards ask for native banners; no fill retries once and the cards stay hidden. */
    @Test
    public void startKeepsItsAdCardsHiddenWithNoFill() throws Exception {
        // The stub config must be in place before the start screen is built, because the ad
        // loaders read it.
        Splashactivity.adUrl = new String(Files.readAllBytes(Paths.get("stubs/backend/ads.json")));
        Start_Activity activity = Robolectric.buildActivity(Start_Activity.class).setup().get();
        AdManager[] loaders = {activity.adLoader1, activity.adLoader2, activity.adLoader3, activity.adLoader4, activity.adLoader5};
        View[] cards = {activity.fbAdCard1, activity.fbAdCard2, activity.fbAdCard3, activity.fbAdCard4, activity.fbAdCard5};
        // 1.5 s of simulated time lets the first load fail, its retry run, and the cards settle.
        idle(1500);
        for (int i = 0; i < loaders.length; i++) {
            // e_2 recorded the retry listener, reported "no fill" to it, and it reloaded with the simple one
            assertTrue(DynamicLoaderFallback.sListenersMap.get(loaders[i].nativeBannerAd.api) instanceof NativeBannerSimpleListener);
            assertEquals(View.GONE, cards[i].getVisibility());
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A screen with a banner and an interstitial opens, shows the empty banner, and closes safely. */
    @Test
    public void cropScreenHoldsTheEmptyBannerAndClosesSafely() {
        // The crop screen needs a selected bitmap; a blank 20 by 20 one is enough.
        home_activity.selectedBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ActivityController<CropActivity> controller = Robolectric.buildActivity(CropActivity.class).setup();
        idle(1000);
        LinearLayout banner = controller.get().findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The banner holds an ad view that received no ad, so it takes no height.
        assertEquals(0, banner.getHeight());
        assertNull(ShadowDialog.getLatestDialog());
        // Runs the whole teardown, which must finish without throwing while the ads are still
        // attached.
        controller.pause().stop().destroy();
    }

    /** Loads every third click, resets every fifth, and shows nothing when nothing loaded. */
    @Test
    public void intervalLoadsOnThirdClickAndResetsOnFifth() {
        AdManager ads = new AdManager(Robolectric.buildActivity(My_Creation.class).setup().get());
        // Resets the stored click count so that the counting does not depend on earlier runs.
        ApplicationClass.adPrefs.edit().putInt("adcount", 0).apply();
        ads.showInterstitialOnInterval();
        ads.showInterstitialOnInterval();
        // Clicks 1 and 2 load nothing; click 3 preloads an interstitial with the empty listener.
        assertNull(ads.preloadedInterstitialAd);
        ads.showInterstitialOnInterval();
        InterstitialAd first = ads.preloadedInterstitialAd;
        assertNotNull(first);
        assertTrue(DynamicLoaderFallback.sListenersMap.get(first.api) instanceof EmptyInterstitialListener);
        idle(600);
        ads.showInterstitialOnInterval();
        ads.showInterstitialOnInterval();
        // Click 5 sets the count back to 0. Because nothing loaded, no dialog is shown.
        assertEquals(0, ApplicationClass.adPrefs.getInt("adcount", -1));
        assertNull(ShadowDialog.getLatestDialog());
        ads.showInterstitialOnInterval();
        ads.showInterstitialOnInterval();
        assertSame(first, ads.preloadedInterstitialAd);
        ads.showInterstitialOnInterval();
        // Clicks 6 and 7 keep the same preloaded ad, and click 8, the third since the reset,
        // replaces it with a new one.
        assertNotSame(first, ads.preloadedInterstitialAd);
    }
}
