/*
 * Robolectric tests for the free crop screen, where a finger trace on `CropPathView` outlines the
 * part to keep. The setup launches `FreeCropActivity` on a blue 300x200 photo. `traceSquare` sends
 * one down, three moves and one up along a closed square, and `click` presses a control and then
 * idles the main looper. Done hands the cut bitmap to the eraser through
 * `home_activity.selectedBitmap`, while reset and rotate empty the static `CropPathView.points`.
 */
package com.torvonor.editors.bikiniphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import app.photo.editor.common.crop.CropPathView;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.FreeCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeCropTest {
    private FreeCropActivity activity;

    /** A blue photo on the free crop screen. */
    @Before
    public void openFreeCrop() {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        home_activity.selectedBitmap = photo;
        activity = Robolectric.buildActivity(FreeCropActivity.class).setup().get();
    }

    /** Traces the square (60,40)-(200,160) on the crop view, finger lifted at its start. */
    private void traceSquare() {
        // There are five points, and the last repeats the first, so the path closes.
        float[] xy = {60, 40, 200, 40, 200, 160, 60, 160, 60, 40};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is a down, the last pair is an up, and the rest are moves.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            activity.cropView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[i], xy[i + 1], 0));
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // 200 ms of looper time lets any work posted by the click finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void doneCutsOutTheTracedSquareForTheEraser() {
        traceSquare();
        click(R.id.done);
        assertEquals(EraseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Bitmap cut = home_activity.selectedBitmap;
        int inside = cut.getPixel(130, 100);
        // Alpha only has to exceed 250. ORing with 0xff000000 forces alpha to 255, so only the RGB
        // channels are compared with blue.
        assertTrue(Color.alpha(inside) > 250);
        assertEquals(Color.BLUE, inside | 0xff000000);
        // A point 5 px in from the bitmap's bottom right lies outside the traced square and must
        // be transparent.
        assertEquals(0, Color.alpha(cut.getPixel(activity.bitmap.getWidth() - 5, activity.bitmap.getHeight() - 5)));
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void doneWithoutATraceSaysPleaseCropIt() {
        click(R.id.done);
        TextView message = activity.findViewById(R.id.snackbar_text);
        assertEquals("Please Crop it", message.getText().toString());
        assertEquals(Color.WHITE, message.getCurrentTextColor());
        // Without a trace, only the message appears and no screen is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resetAndRotateStartANewTrace() {
        // The crop layout starts with one child and still has one after rotate, so rotate replaces
        // the crop view rather than adding another.
        assertEquals(1, activity.cropLayout.getChildCount());
        traceSquare();
        click(R.id.reset);
        assertTrue(CropPathView.points.isEmpty());
        int width = activity.bitmap.getWidth(), height = activity.bitmap.getHeight();
        traceSquare();
        click(R.id.rotate);
        assertTrue(CropPathView.points.isEmpty());
        // A rotate swaps the bitmap's width and height.
        assertEquals(height, activity.cropView.bitmap.getWidth());
        assertEquals(width, activity.cropView.bitmap.getHeight());
        assertEquals(1, activity.cropLayout.getChildCount());
    }

    @Test
    public void aRotatedPortraitPhotoStaysOnScreen() {
        home_activity.selectedBitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        activity = Robolectric.buildActivity(FreeCropActivity.class).setup().get();
        click(R.id.rotate);
        // A 200x300 portrait photo turns landscape after rotate and must still be narrower than
        // the screen.
        assertTrue(activity.cropView.bitmap.getWidth() < activity.screenWidth);
        assertTrue(activity.cropView.bitmap.getWidth() > activity.cropView.bitmap.getHeight());
    }
}
