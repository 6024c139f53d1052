/*
 * Robolectric tests for the eraser screen in its zoom, manual, auto and restore modes, together
 * with undo, redo, fitting and saving. The setup paints a 300x200 photo with three colour zones
 * and launches `EraseActivity`. The `touch` helper turns a bitmap point into view coordinates on
 * `mainLayout`, adding the erase view's finger offset so the brush lands at that point. Results
 * are read through `getFinalBitmap`, where erased pixels have alpha 0.
 */
package com.torvonor.editors.bikiniphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseTest {
    /**
     * Reddish is 10 away from grey in red, and bluish is 60 away in blue. The auto test relies on
     * this gap to separate colours inside and outside the threshold.
     */
    static final int GREY = Color.rgb(100, 100, 100), REDDISH = Color.rgb(110, 100, 100), BLUISH = Color.rgb(100, 100, 160);
    private EraseActivity activity;

    /** A photo: grey left half with a reddish stripe (10 from grey), bluish right half (60 from grey). */
    @Before
    public void openEraser() {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 200; y++) {
                // x < 60 is grey, 60 to 89 is reddish, 90 to 149 is grey again, and x >= 150 is
                // bluish.
                photo.setPixel(x, y, x >= 150 ? BLUISH : x >= 60 && x < 90 ? REDDISH : GREY);
            }
        }
        home_activity.selectedBitmap = photo;
        activity = Robolectric.buildActivity(EraseActivity.class).setup().get();
    }

    private Bitmap erased() {
        return activity.eraseView.getFinalBitmap();
    }

    /** A one-finger touch on the erase area at bitmap point (bx, by) plus the offset below it, as a finger would. */
    private void touch(int action, float bx, float by) {
        Bitmap bitmap = activity.eraseView.bitmap;
        // The bitmap is centred in the erase view, so half the spare width and height is added.
        // The offset is added to y because the finger sits that far below the point it erases.
        float x = bx + (activity.eraseView.getWidth() - bitmap.getWidth()) / 2f;
        float y = by + activity.eraseView.getOffset() + (activity.eraseView.getHeight() - bitmap.getHeight()) / 2f;
        long t = SystemClock.uptimeMillis();
        // Events go to `mainLayout`, the parent, so its handling of zoom and erase is what gets
        // tested.
        activity.mainLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private void tap(float bx, float by) {
        touch(MotionEvent.ACTION_DOWN, bx, by);
        touch(MotionEvent.ACTION_UP, bx, by);
    }

    /** Manual brush of radius 20, offset 50: a tap at bitmap point (100, 100). */
    private void eraseManually() {
        activity.manualLayout.performClick();
        activity.radiusSeekBar.setProgress(10);
        activity.manualOffsetSeekBar.setProgress(350);
        tap(100, 100);
    }

    @Test
    public void zoomModeMovesThePhotoAndErasesNothing() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 130, 120);
        touch(MotionEvent.ACTION_UP, 130, 120);
        // Zoom is the starting mode, and the layout moves by exactly the drag delta of (30, 20).
        assertEquals(30f, activity.mainLayout.getTranslationX(), 0.01f);
        assertEquals(20f, activity.mainLayout.getTranslationY(), 0.01f);
        assertEquals(255, Color.alpha(erased().getPixel(100, 100)));
    }

    @Test
    public void manualStrokeClearsADiscAboveTheFinger() {
        eraseManually();
        Bitmap erased = erased();
        // The brush disc has radius 20 around (100, 100). Points 18 px away are cleared and points
        // 23 px away are kept.
        assertEquals(0, Color.alpha(erased.getPixel(100, 100)));
        assertEquals(0, Color.alpha(erased.getPixel(118, 100)));
        assertEquals(0, Color.alpha(erased.getPixel(100, 82)));
        assertEquals(255, Color.alpha(erased.getPixel(123, 100)));
        assertEquals(255, Color.alpha(erased.getPixel(100, 77)));
        // where the finger itself is, nothing is erased
        assertEquals(255, Color.alpha(erased.getPixel(100, 150)));
    }

    @Test
    public void autoClearsTheTappedColourWithinTheThreshold() {
        activity.autoLayout.performClick();
        Bitmap bitmap = activity.eraseView.bitmap;
        int half = bitmap.getWidth() / 2;
        // The tap lands on grey at (10, 10).
        tap(10, 10);
        Bitmap erased = erased();
        // The bottom left pixel is far from the tap and still cleared, so grey is removed beyond
        // the tapped spot.
        assertEquals(0, Color.alpha(erased.getPixel(10, bitmap.getHeight() - 1)));
        // half * 75 / 150 maps photo x = 75, in the middle of the reddish stripe, to the possibly
        // scaled bitmap. Reddish is within the threshold and is cleared.
        assertEquals(0, Color.alpha(erased.getPixel(half * 75 / 150, 10)));
        assertEquals(0, Color.alpha(erased.getPixel(half - 2, 10)));
        // Just past the midpoint, bluish is 60 away from grey and survives unchanged.
        assertEquals(BLUISH, erased.getPixel(half + 2, 10));
    }

    @Test
    public void restoreBringsErasedPixelsBack() {
        eraseManually();
        activity.restoreLayout.performClick();
        assertTrue(activity.restoreView.isShown());
        tap(100, 100);
        // Restoring at the same point brings back the original grey, both at the centre and 15 px
        // away.
        assertEquals(GREY, erased().getPixel(100, 100));
        assertEquals(GREY, erased().getPixel(115, 100));
    }

    private void pressAndWait(int button, String message) throws Exception {
        activity.findViewById(button).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        // The loop runs for at most 100 rounds of 50 ms. `Thread.sleep` gives real time to any
        // work not run by the main looper, and `idleFor` runs what has been posted to it, stopping
        // once the dialog is dismissed.
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertFalse(dialog.isShowing());
    }

    @Test
    public void undoTakesBackOneStrokeAndRedoPutsItBack() throws Exception {
        eraseManually();
        tap(200, 100);
        pressAndWait(R.id.iv_Undo, "Undoing...");
        // Two strokes were made. Undo removes only the later one at (200, 100), and redo puts it
        // back.
        assertEquals(0, Color.alpha(erased().getPixel(100, 100)));
        assertEquals(255, Color.alpha(erased().getPixel(200, 100)));
        pressAndWait(R.id.iv_Redo, "Redoing...");
        assertEquals(0, Color.alpha(erased().getPixel(100, 100)));
        assertEquals(0, Color.alpha(erased().getPixel(200, 100)));
    }

    @Test
    public void aSmallPortraitPhotoFitsInsideTheEraseArea() {
        home_activity.selectedBitmap = Bitmap.createBitmap(140, 200, Bitmap.Config.ARGB_8888);
        activity = Robolectric.buildActivity(EraseActivity.class).setup().get();
        assertTrue(activity.eraseView.bitmap.getHeight() <= activity.mainLayout.getHeight());
        // 140 / 200 = 0.7, so fitting keeps the photo's proportions while its height stays within
        // the layout.
        assertEquals(0.7f, activity.eraseView.bitmap.getWidth() / (float) activity.eraseView.bitmap.getHeight(), 0.01f);
    }

    @Test
    public void saveHandsTheErasedPhotoToTheFrameScreen() {
        eraseManually();
        activity.saveButton.performClick();
        assertEquals(Select_frame.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The saved photo has the hole at (100, 100), while the finger point (100, 150) keeps its
        // grey.
        assertEquals(0, Color.alpha(home_activity.selectedBitmap.getPixel(100, 100)));
        assertEquals(GREY, home_activity.selectedBitmap.getPixel(100, 150));
    }
}
