/*
 * Tests `Save_ShareActivity`, which shows a picture just saved by the text screen and offers ways
 * to share it. Before each test a green 30×50 PNG is written to the files directory. Its bitmap
 * and path go to the screen through `edit_activity.savedImage` and `Addtextonimage.imagePath`, and
 * the media URI's output stream is captured in `sent`. The tests check the shown picture and
 * banner, sharing to one package or any app, and the home and back buttons.
 */
package com.torvonor.editors.bikiniphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    /**
     * The content URI the share intent is expected to carry; what the screen writes there lands in
     * `sent`.
     */
    private static final Uri STORED = Uri.parse("content://media/external/images/media/1");
    private Save_ShareActivity activity;
    private ByteArrayOutputStream sent;

    /** The text screen has just saved a green picture. */
    @Before
    public void savedPicture() throws Exception {
        Bitmap picture = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both statics are set before the activity is built, so the screen has them when it is
        // created.
        edit_activity.savedImage = picture;
        Addtextonimage.imagePath = file.getAbsolutePath();
        activity = Robolectric.buildActivity(Save_ShareActivity.class).setup().get();
        sent = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(STORED, sent);
    }

    private Intent sharedThroughChooser() {
        // The share must arrive wrapped in a chooser intent, with the actual send intent inside
        // `EXTRA_INTENT`.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORED, share.getParcelableExtra(Intent.EXTRA_STREAM));
        Bitmap picture = BitmapFactory.decodeByteArray(sent.toByteArray(), 0, sent.size());
        // the media store keeps a JPEG, so the colour comes back nearly, not exactly
        int pixel = picture.getPixel(15, 25);
        assertTrue(Color.green(pixel) > 240 && Color.red(pixel) < 16 && Color.blue(pixel) < 16);
        // The text extra is the store link built from the app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        return share;
    }

    @Test
    public void showsTheSavedPictureWithABanner() throws Exception {
        // Polls until the screen has set a drawable, sleeping real time and advancing the looper
        // up to 100 times.
        for (int i = 0; i < 100 && activity.mainImage.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Bitmap shown = ((BitmapDrawable) activity.mainImage.getDrawable()).getBitmap();
        // The exact green is expected, because the shown bitmap is read from memory, not from the
        // stored JPEG.
        assertEquals(Color.GREEN, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void whatsAppInstalledGetsTheFile() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registering the package makes the package manager report it as installed.
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        activity.whatsappButton.performClick();
        assertEquals("com.whatsapp", sharedThroughChooser().getPackage());
    }

    @Test
    public void whatsAppMissingShowsTheToast() {
        activity.whatsappButton.performClick();
        assertEquals("App Not Installed !!!!!!!!!!!!!", ShadowToast.getTextOfLatestToast());
        // No share starts when the package is missing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void moreSharesThePictureToAnyApp() {
        activity.moreButton.performClick();
        // With no package set, the chooser may offer any app.
        assertNull(sharedThroughChooser().getPackage());
    }

    @Test
    public void backClosesAndHomeOpensStart() {
        activity.homeButton.performClick();
        // Home starts `Start_Activity`; back then finishes the screen.
        assertEquals(Start_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
