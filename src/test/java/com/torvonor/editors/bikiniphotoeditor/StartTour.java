/*
 * Walks the app screen by screen from the splash screen. For each activity it waits until that
 * activity starts another, saves a PNG of its window, then builds the started activity from that
 * intent. A screen that starts nothing within 40 steps ends the walk, as does reaching 10 screens.
 * Native graphics mode and the fixed qualifiers give real drawing at 360x640 dp.
 */
package com.torvonor.editors.bikiniphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.Backend;

/**
 * The start: boots the launcher activity in Robolectric with the backend stand-in running, lets the
 * app's own timers and navigation run, prints each screen reached and writes its screenshot to
 * target/screens/. Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartTour {

    @Test
    public void start() throws Exception {
        Backend.start(18080);
        File screens = new File("target/screens");
        screens.mkdirs();
        Activity activity = Robolectric.buildActivity(Splashactivity.class).setup().get();
        for (int screen = 0; activity != null && screen < 10; screen++) {
            System.out.println("screen reached: " + activity.getClass().getSimpleName());
            Intent next = null;
            // Each step sleeps 100 ms of real time so backend replies can arrive, then idles 250
            // ms of looper time. The 40 steps allow 10 s of app timers per screen.
            for (int step = 0; step < 40 && next == null; step++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                next = shadowOf(activity).getNextStartedActivity();
            }
            save(activity, new File(screens, activity.getClass().getSimpleName() + ".png"));
            // Builds the next activity from the intent's class name and passes the intent itself,
            // so its extras reach the new screen.
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view was laid out by setup, so its size is the window size. A zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getPath());
    }
}
