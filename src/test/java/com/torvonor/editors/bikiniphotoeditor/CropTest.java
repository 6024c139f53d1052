/*
 * Robolectric tests drive the crop screen through its ratio, rotate, done and cancel controls and
 * through raw touches on the crop view. The setup places a 400x200 photo in the static
 * `home_activity.selectedBitmap` before launching `CropActivity`. The `done` helper clicks done,
 * checks that the frame screen starts, and reads the result back from that same static. Each test
 * compares the result with a region cut from the same photo, so the expected pixels follow from
 * the crop arithmetic alone.
 */
package com.torvonor.editors.bikiniphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {
    private Bitmap photo;
    private CropActivity activity;

    /** A 400x200 photo whose every pixel differs, on the crop screen. */
    @Before
    public void openCrop() {
        photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 200; y++) {
                // Red is x % 256, green is x / 256 * 100 + y / 2, and blue is y. For example,
                // (300, 10) gives rgb(44, 105, 10), while (44, 10) gives rgb(44, 5, 10). Because y
                // / 2 stays below 100, no two pixels share a colour, so any shift or turn of the
                // crop shows up in `sameAs`.
                photo.setPixel(x, y, Color.rgb(x % 256, x / 256 * 100 + y / 2, y));
            }
        }
        // The static is set before the activity is built, so it is already in place when setup
        // runs.
        home_activity.selectedBitmap = photo;
        activity = Robolectric.buildActivity(CropActivity.class).setup().get();
    }

    private Bitmap done() {
        activity.doneButton.performClick();
        // `getNextStartedActivity` removes the intent it returns, so each call sees only screens
        // started since the last call.
        assertEquals(Select_frame.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        return home_activity.selectedBitmap;
    }

    @Test
    public void squareDoneHandsTheMiddleSquare() {
        activity.ratio1x1Layout.performClick();
        // With a 1:1 ratio on a 400x200 photo, the frame is 200x200 and centred, so it starts at x
        // = (400 - 200) / 2 = 100.
        assertTrue(done().sameAs(Bitmap.createBitmap(photo, 100, 0, 200, 200)));
    }

    @Test
    public void rotateRightDoneHandsTheTurnedPhoto() {
        activity.rotateRightButton.performClick();
        Bitmap turned = done();
        assertEquals(200, turned.getWidth());
        assertEquals(400, turned.getHeight());
        // clockwise: the bottom left corner comes to the top left
        assertEquals(photo.getPixel(0, 199), turned.getPixel(0, 0));
        // A clockwise turn sends (x, y) to (199 - y, x), so the top left (0, 0) lands at (199, 0)
        // and the top right (399, 0) lands at (199, 399).
        assertEquals(photo.getPixel(0, 0), turned.getPixel(199, 0));
        assertEquals(photo.getPixel(399, 0), turned.getPixel(199, 399));
    }

    @Test
    public void eachRatioGivesAFrameOfThatRatioInsideThePhoto() {
        ViewGroup[] options = {activity.freeLayout, activity.originalLayout, activity.ratio1x1Layout, activity.ratio3x4Layout,
                activity.ratio4x3Layout, activity.ratio4x6Layout, activity.ratio6x4Layout, activity.ratio9x16Layout, activity.ratio16x9Layout};
        TextView[] labels = {activity.textFree, activity.textOriginal, activity.text1x1, activity.text3x4,
                activity.text4x3, activity.text4x6, activity.text6x4, activity.text9x16, activity.text16x9};
        // Free and original both expect 2, which is the photo's own 400 / 200.
        float[] ratios = {2f, 2f, 1f, 3 / 4f, 4 / 3f, 4 / 6f, 6 / 4f, 9 / 16f, 16 / 9f};
        int marked = activity.getResources().getColor(R.color.crop_op_bg);
        for (int i = 0; i < options.length; i++) {
            options[i].performClick();
            for (int j = 0; j < labels.length; j++) {
                // Exactly one label, the one for the option just clicked, carries the marked
                // colour.
                assertEquals(i == j, labels[j].getCurrentTextColor() == marked);
            }
            Bitmap cropped = activity.cropImageView.getCroppedBitmap();
            // The 0.02 tolerance absorbs pixel rounding. For example, 9:16 on 200 rows gives a
            // width near 112.5.
            assertEquals(ratios[i], (float) cropped.getWidth() / cropped.getHeight(), 0.02f);
            assertTrue(cropped.getWidth() <= 400 && cropped.getHeight() <= 200);
            // The frame must reach the full width or the full height, so it is the largest frame
            // of that ratio that fits.
            assertTrue(cropped.getWidth() == 400 || cropped.getHeight() == 200);
        }
    }

    @Test
    public void aFrameDraggedPastTheEdgeStopsThere() {
        activity.ratio1x1Layout.performClick();
        int cx = activity.cropImageView.getWidth() / 2, cy = activity.cropImageView.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        activity.cropImageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        // A 2000 px move to the right pushes the square as far right as it can go, to x = 400 -
        // 200 = 200. The 50 px downward part changes nothing, because the square already fills the
        // height.
        activity.cropImageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, cx + 2000, cy + 50, 0));
        activity.cropImageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, cx + 2000, cy + 50, 0));
        assertTrue(done().sameAs(Bitmap.createBitmap(photo, 200, 0, 200, 200)));
    }

    @Test
    public void cancelAndBackOpenHome() {
        activity.cancelButton.performClick();
        assertEquals(home_activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back is pressed after cancel has been checked. Since the earlier intent was consumed,
        // this assertion sees only the screen started by back.
        activity.onBackPressed();
        assertEquals(home_activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
