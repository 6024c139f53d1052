/*
 * Tests how the app's image loader fetches pictures over HTTP from a local backend that
 * `startBackend` starts on port 18080 before any test. The home screen's icon grid is checked end
 * to end, and the loader's download statistics are checked too. The other cases go through `load`,
 * which swaps in a chosen `ImageDownloader` and polls until an `Outcome` records the loader's
 * answer. With the downloader under the test's control, the tests can count attempts or hand back
 * crafted responses.
 */
package com.torvonor.editors.bikiniphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.imageloader.network.ImageDownloader;
import app.imageloader.network.ImageLoader;
import app.imageloader.network.ImageRequestBuilder;
import app.imageloader.network.NetworkRequestHandler;
import backend.Backend;

/** The image loader (app.imageloader.network) loading the promoted apps' images from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    /**
     * Must use the same port that `startBackend` passes to `Backend.start`.
     */
    static final String IMAGES = "http://127.0.0.1:18080/images/";
    /**
     * The same image files on local disk, used to compute expected byte counts and to read raw PNG
     * bytes.
     */
    static final Path FILES = Paths.get("stubs/backend/images");

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start(18080);
    }

    /** Records the outcome the loader reports on the main thread. */
    static class Outcome implements ImageRequestBuilder.Callback {
        /**
         * Stays null until one of the callbacks runs; the polling loop in `load` stops once it is
         * set.
         */
        volatile Boolean success;

        @Override
        public void onSuccess() {
            success = true;
        }

        @Override
        public void onError() {
            success = false;
        }
    }

    /** Loads url into a new view through the given downloader; returns the view once the loader answered. */
    static ImageView load(String url, ImageDownloader downloader, Outcome outcome) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ImageLoader loader = ImageLoader.with(app);
        // Slot 0 of `requestHandlers` gets a network handler around the test's downloader, sharing
        // `loader.stats` so byte counts still reach the loader.
        loader.requestHandlers.set(0, new NetworkRequestHandler(downloader, loader.stats));
        ImageView view = new ImageView(app);
        // The placeholder lets failure tests check that the view still shows `default_image`.
        loader.load(url).placeholder(R.drawable.default_image).into(view, outcome);
        // Runs at most 100 rounds: each sleeps 50 ms of real time for background work, then
        // advances the main looper 50 ms so posted callbacks run. If no answer arrives, the view
        // is returned anyway and the caller's assertions fail.
        for (int i = 0; i < 100 && outcome.success == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return view;
    }

    static int shownResource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void iconsArriveInHomeGridCellsAndTheirSizeReachesTheStats() throws Exception {
        Splashactivity.adUrl = null;
        home_activity home = Robolectric.buildActivity(home_activity.class).setup().get();
        ImageLoader loader = ImageLoader.with(home);
        // The expected total is the sum of the six icon file sizes, so the stats must count each
        // icon's bytes once.
        long bytes = 0;
        for (int i = 1; i <= 6; i++) {
            bytes += Files.size(FILES.resolve("icon" + i + ".png"));
        }
        // Keeps waiting until all six cells show an icon and the stats have reached the expected
        // byte total.
        for (int i = 0; i < 100 && (iconsShown(home) < 6 || loader.stats.totalDownloadSize < bytes); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(6, iconsShown(home));
        assertEquals(bytes, loader.stats.totalDownloadSize);
    }

    /** The grid cells whose icon is no longer the placeholder. */
    static int iconsShown(home_activity home) {
        int shown = 0;
        for (int i = 0; i < home.appList.getChildCount(); i++) {
            ImageView icon = home.appList.getChildAt(i).findViewById(R.id.img);
            // `R.drawable.logo` is the grid's placeholder; for example, six cells with two still
            // showing it give 4.
            shown += shownResource(icon) == R.drawable.logo ? 0 : 1;
        }
        return shown;
    }

    @Test
    public void badUrlKeepsThePlaceholderAfterTwoRetries() throws Exception {
        CountingDownloader downloader = new CountingDownloader();
        Outcome outcome = new Outcome();
        ImageView view = load(IMAGES + "missing.png", downloader, outcome);
        assertEquals(Boolean.FALSE, outcome.success);
        // Three calls to the downloader: the first attempt plus two retries.
        assertEquals(3, downloader.tries.get());
        assertEquals(R.drawable.default_image, shownResource(view));
    }

    @Test
    public void onlyHttpAndHttpsAreLoaded() throws Exception {
        CountingDownloader downloader = new CountingDownloader();
        Outcome outcome = new Outcome();
        // A `file:` URI for a file that does exist; zero downloader calls shows the scheme is
        // refused before any fetch.
        ImageView view = load(FILES.resolve("icon1.png").toUri().toString(), downloader, outcome);
        assertEquals(Boolean.FALSE, outcome.success);
        assertEquals(0, downloader.tries.get());
        assertEquals(R.drawable.default_image, shownResource(view));
    }

    @Test
    public void aCachedResponseOfLengthZeroIsRefused() throws Exception {
        byte[] png = Files.readAllBytes(FILES.resolve("icon1.png"));
        // The downloader returns real PNG bytes with a declared length of 0. The loader must
        // succeed when the response is not cached and fail when it is cached.
        for (boolean cached : new boolean[]{true, false}) {
            Outcome outcome = new Outcome();
            load(IMAGES + "icon1.png", new ImageDownloader() {
                @Override
                public DownloadResponse load(Uri uri, int networkPolicy) {
                    return new DownloadResponse(new ByteArrayInputStream(png), cached, 0);
                }
            }, outcome);
            // The message names the round, so a failure shows which value of `cached` broke.
            assertEquals("cached " + cached, !cached, outcome.success);
        }
    }

    /** Counts the download attempts. */
    static class CountingDownloader extends ImageDownloader {
        final AtomicInteger tries = new AtomicInteger();

        @Override
        public DownloadResponse load(Uri uri, int networkPolicy) throws IOException {
            // The count goes up before delegating, so attempts that end in an exception still
            // count.
            tries.incrementAndGet();
            return super.load(uri, networkPolicy);
        }
    }
}
