/*
 * Tests `Select_frame`, the screen that places a photo behind a decorative frame. `open` passes a
 * green 300×400 photo through `home_activity.selectedBitmap`, sets the starting frame through
 * `FreeCropActivity.frameIndex`, and waits until the photo is shown. The tests step through frames
 * and capture the framed result for the editor. They also check the back confirmation, drag and
 * pinch gestures on the photo, and the two flip buttons.
 */
package com.torvonor.editors.bikiniphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.FreeCropActivity;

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
public class SelectFrameTest {
    private Select_frame activity;

    /**
     * Can be called again in a test to rebuild the screen at another frame, replacing `activity`.
     */
    private void open(int frame) throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        home_activity.selectedBitmap = photo;
        FreeCropActivity.frameIndex = frame;
        activity = Robolectric.buildActivity(Select_frame.class).setup().get();
        // Up to 100 rounds of a 50 ms sleep plus 50 ms of looper time, until the photo's drawable
        // is set.
        for (int i = 0; i < 100 && activity.croppedImage.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Before
    public void firstFrame() throws Exception {
        open(0);
    }

    private int shownFrame() {
        // The current frame is the resource behind the image switcher's background.
        return shadowOf(activity.imageSwitcher.getBackground()).getCreatedFromResId();
    }

    @Test
    public void nextStepsThroughTheFramesAndStopsAtTheLast() throws Exception {
        activity.nextButton.performClick();
        activity.nextButton.performClick();
        // Two taps of next from frame 0 land on `frameIds[2]`.
        assertEquals(Select_frame.frameIds[2], shownFrame());
        activity.previousButton.performClick();
        assertEquals(Select_frame.frameIds[1], shownFrame());
        // Opened at 24, next stays at 24 in both `selectedFrame` and the background.
        open(24);
        activity.nextButton.performClick();
        assertEquals(24, Select_frame.selectedFrame);
        assertEquals(Select_frame.frameIds[24], shownFrame());
    }

    @Test
    public void nextHandsTheEditorTheFramedPhoto() {
        activity.nextButtonView.performClick();
        assertEquals(edit_activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Next replaces `home_activity.selectedBitmap` with a capture of `frameLayout` at the
        // layout's size.
        Bitmap captured = home_activity.selectedBitmap;
        assertEquals(activity.frameLayout.getWidth(), captured.getWidth());
        assertEquals(activity.frameLayout.getHeight(), captured.getHeight());
        // The photo shows through at the centre of the capture.
        assertEquals(Color.GREEN, captured.getPixel(captured.getWidth() / 2, captured.getHeight() / 2));
        Bitmap frame = BitmapFactory.decodeResource(activity.getResources(), Select_frame.frameIds[0]);
        // At the corner the capture matches frame 0's own pixel, so the frame is drawn over the
        // photo.
        assertEquals(frame.getPixel(0, 0), captured.getPixel(0, 0));
    }

    @Test
    public void backAsksAndOnlyYesOpensStart() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button is labelled "no" and starts nothing; only the negative button opens
        // `Start_Activity`.
        assertEquals("no", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Start_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the back icon asks the same
        activity.backButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Start_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void touch(int action, float... xy) {
        // Each (x, y) pair becomes one pointer with id 0, 1, …; for example (100,100, 200,100)
        // gives two pointers.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now; meta state, buttons, device, edge flags, source
        // and flags are 0, and the precisions are 1.
        activity.croppedImage.dispatchTouchEvent(MotionEvent.obtain(t, t, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void dragMovesByTheTravelAndPinchScalesByTheSpread() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 130, 80);
        touch(MotionEvent.ACTION_MOVE, 150, 60);
        touch(MotionEvent.ACTION_UP, 150, 60);
        // The translation equals the travel from the down point: 150−100 = 50 and 60−100 = −40.
        assertEquals(50f, activity.croppedImage.getTranslationX(), 0.01f);
        assertEquals(-40f, activity.croppedImage.getTranslationY(), 0.01f);
        // a flipped photo stays flipped while it is pinched
        activity.flipPhotoButton.performClick();
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // The pointer index shifted into the action marks pointer 1 as the one going down.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        // The spread grows from 100 to 200, a factor of 2. The flip's negative sign stays on
        // `scaleX`, and the midpoint stays at x = 150, so the translation is unchanged.
        assertEquals(-2f, activity.croppedImage.getScaleX(), 0.01f);
        assertEquals(2f, activity.croppedImage.getScaleY(), 0.01f);
        assertEquals(50f, activity.croppedImage.getTranslationX(), 0.01f);
    }

    @Test
    public void flipAndMirrorToggle() {
        activity.flipPhotoButton.performClick();
        activity.flipFrameButton.performClick();
        // Each button flips the sign of `scaleX` on its own view, and a second tap restores 1.
        assertEquals(-1f, activity.croppedImage.getScaleX(), 0f);
        assertEquals(-1f, activity.imageSwitcher.getScaleX(), 0f);
        activity.flipPhotoButton.performClick();
        activity.flipFrameButton.performClick();
        assertEquals(1f, activity.croppedImage.getScaleX(), 0f);
        assertEquals(1f, activity.imageSwitcher.getScaleX(), 0f);
    }
}
