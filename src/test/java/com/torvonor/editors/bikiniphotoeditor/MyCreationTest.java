/*
 * Tests the `My_Creation` gallery screen over pictures stored in a "Bikini Photo Editor" folder on
 * external storage. Before each test the folder holds two one-colour PNGs, so the colour of any
 * pixel shows which file it came from. Tapping a grid picture opens a viewer dialog, and its back,
 * delete, wallpaper and share buttons are each checked against the file at `filePaths[0]`. Native
 * graphics mode gives the bitmaps real pixels that can be compared.
 */
package com.torvonor.editors.bikiniphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationTest {
    private File folder;

    @Before
    public void twoSavedPictures() throws Exception {
        // `mkdirs` is needed so `save` can write on freshly created storage.
        folder = new File(Environment.getExternalStorageDirectory(), "Bikini Photo Editor");
        folder.mkdirs();
        save("red.png", Color.RED);
        save("blue.png", Color.BLUE);
    }

    private void save(String name, int color) throws Exception {
        // 40×60 and filled with one colour; PNG at quality 100 keeps that colour exactly.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by `ms` and runs whatever was posted in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private My_Creation open() {
        My_Creation activity = Robolectric.buildActivity(My_Creation.class).setup().get();
        // Gives the screen's posted work time to run before the tests look at the list.
        idle(100);
        return activity;
    }

    /** Taps the first picture of the grid and returns the viewer it opens. */
    private Dialog tapFirst(My_Creation activity) {
        // The viewer dialog must be showing right after the click, because `getLatestDialog` is
        // read at once.
        activity.recyclerView.getChildAt(0).findViewById(R.id.img).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static int pixel(Bitmap bitmap) {
        // Centre pixel, for example (20, 30) for the 40×60 pictures.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void listsBothPicturesAndTapShowsTheFirstFullScreen() {
        My_Creation activity = open();
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        // Both the adapter's count and the number of laid-out children are checked, so both
        // pictures were bound, not just listed.
        assertEquals(2, activity.recyclerView.getChildCount());
        assertEquals(View.GONE, activity.noImageView.getVisibility());

        Dialog viewer = tapFirst(activity);
        assertTrue(viewer.isShowing());
        Bitmap shown = ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.img)).getDrawable()).getBitmap();
        // The test compares against the decoded `filePaths[0]` rather than a fixed colour, because
        // that array's order decides which picture comes first.
        assertEquals(pixel(BitmapFactory.decodeFile(activity.filePaths[0])), pixel(shown));
        viewer.findViewById(R.id.back).performClick();
        assertFalse(viewer.isShowing());
    }

    @Test
    public void noPicturesShowsTheEmptyImage() {
        // Empties the folder before the screen opens, so it finds no pictures.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        assertEquals(View.VISIBLE, open().noImageView.getVisibility());
    }

    @Test
    public void deleteLeavesOneThenNoneWithTheEmptyImage() {
        My_Creation activity = open();
        String first = activity.filePaths[0];
        tapFirst(activity).findViewById(R.id.delete).performClick();
        // Lets the deletion's posted UI work and the snackbar run before the checks.
        idle(100);
        assertFalse(new File(first).exists());
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.noImageView.getVisibility());
        // `snackbar_text` is the text view inside the Material snackbar layout.
        TextView snack = activity.findViewById(R.id.snackbar_text);
        assertEquals("Image Delete.....", snack.getText().toString());

        tapFirst(activity).findViewById(R.id.delete).performClick();
        idle(100);
        // After the second delete the folder is empty, the adapter holds 0 items and the empty
        // image is shown.
        assertEquals(0, folder.listFiles().length);
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.noImageView.getVisibility());
    }

    /**
     * Robolectric's own ShadowWallpaperManager names an SDK 36 type that the SDK 35 runtime lacks,
     * so the wallpaper manager is shadowed here by one that keeps the bitmap it is given.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperRecorder {
        /**
         * Static because the test cannot reach the shadow instance; it holds the last bitmap
         * passed to `setBitmap`.
         */
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            wallpaper = bitmap;
            return 1;
        }
    }

    @Test
    @Config(shadows = WallpaperRecorder.class)
    public void wallpaperGetsThePicture() {
        My_Creation activity = open();
        Dialog viewer = tapFirst(activity);
        viewer.findViewById(R.id.wallpaper).performClick();
        // Setting the wallpaper also closes the viewer.
        assertFalse(viewer.isShowing());
        assertEquals(pixel(BitmapFactory.decodeFile(activity.filePaths[0])), pixel(WallpaperRecorder.wallpaper));
        // The snackbar appears only after the looper runs.
        idle(100);
        assertEquals("Wallpaper Set.........", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void shareStartsAChooserWithThePicture() {
        My_Creation activity = open();
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        Uri stored = Uri.parse("content://media/external/images/media/1");
        // Registers the media URI with an output stream, so whatever the screen writes to that URI
        // is captured in `picture`.
        shadowOf(activity.getContentResolver()).registerOutputStream(stored, picture);

        tapFirst(activity).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(stored, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // the media store keeps a JPEG: the colour comes back nearly, not exactly
        int sent = pixel(BitmapFactory.decodeByteArray(picture.toByteArray(), 0, picture.size()));
        int first = pixel(BitmapFactory.decodeFile(activity.filePaths[0]));
        // The summed red and blue difference must stay under 16, for example (250,0,3) against
        // (255,0,0) gives 5+3 = 8.
        assertTrue(Math.abs(Color.red(sent) - Color.red(first)) + Math.abs(Color.blue(sent) - Color.blue(first)) < 16);
    }

    @Test
    public void toolbarBackClosesTheScreen() {
        My_Creation activity = open();
        Toolbar toolbar = activity.findViewById(R.id.tool);
        // Clicks every `ImageButton` child, which includes the navigation icon.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
