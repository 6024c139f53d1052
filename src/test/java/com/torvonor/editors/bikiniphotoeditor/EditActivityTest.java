/*
 * Robolectric tests for the sticker editor: grid dialogs add stickers to the frame layout, and
 * touches on that layout move, scale, rotate, select and delete them. The setup puts a plain blue
 * photo in `home_activity.selectedBitmap`, clears the two static fields of `edit_activity`,
 * launches the activity and idles the main looper. Sticker positions are found by mapping
 * fractions of a sticker's bitmap through its matrix, so expected points come from the sticker's
 * own geometry rather than fixed pixels. The capture test checks that sticker handles are absent
 * from the captured picture.
 */
package com.torvonor.editors.bikiniphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.autocrop.listeners.StickerView2;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class EditActivityTest {
    private static final int PHOTO = Color.rgb(40, 90, 200);
    private edit_activity activity;
    private FrameLayout frame;

    /** The framed photo from the frame screen is a plain blue square. */
    @Before
    public void openEditor() {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        home_activity.selectedBitmap = photo;
        // These statics outlive a single activity, so they are reset to keep one test's sticker or
        // capture from leaking into the next.
        edit_activity.currentlySelectedSticker = null;
        edit_activity.capturedBitmap = null;
        activity = Robolectric.buildActivity(edit_activity.class).setup().get();
        frame = activity.findViewById(R.id.framlayout);
        idle();
    }

    private static void idle() {
        // Advances the main looper clock by 100 ms and runs everything posted up to then, such as
        // layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        frame.dispatchTouchEvent(event);
        // The event is recycled only after dispatch has returned.
        event.recycle();
    }

    private void drag(float[] from, float[] to) {
        touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
        touch(MotionEvent.ACTION_MOVE, to[0], to[1]);
        touch(MotionEvent.ACTION_UP, to[0], to[1]);
    }

    /** The point of the sticker's bitmap at (fx, fy) of its size, in frame coordinates. */
    private static float[] at(StickerView2 sticker, float fx, float fy) {
        // The point starts as (width * fx, height * fy) in bitmap space, and `mapPoints` rewrites
        // it in place into frame coordinates. So (0, 0) is the top left corner, (1, 1) is the
        // bottom right and (0.5, 0.5) is the centre.
        float[] p = {sticker.bitmap.getWidth() * fx, sticker.bitmap.getHeight() * fy};
        sticker.matrix.mapPoints(p);
        return p;
    }

    private static void assertNear(float[] expected, float[] actual) {
        // A 1.5 px tolerance absorbs float rounding in the matrix.
        assertEquals(expected[0], actual[0], 1.5f);
        assertEquals(expected[1], actual[1], 1.5f);
    }

    /** Adds a sticker as the grids do and lets it be laid out. */
    private StickerView2 addSticker(int resId) {
        activity.addSticker(resId);
        idle();
        // The newest sticker is the last child. Child 0 is already in the frame, which is why one
        // sticker makes the count 2.
        return (StickerView2) frame.getChildAt(frame.getChildCount() - 1);
    }

    private static void tapItem(Dialog dialog, int position) {
        RecyclerView grid = dialog.findViewById(R.id.hair_rv);
        // The click goes to the `img` view inside the item, not to the item view itself.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img).performClick();
    }

    @Test
    public void hairTabItemAddsStickerAndClosesDialog() {
        activity.findViewById(R.id.hair_style).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tab1 = dialog.findViewById(R.id.hair_1), tab2 = dialog.findViewById(R.id.hair_2);
        tab2.performClick();
        idle();
        // The chosen tab turns black and the other turns white.
        assertEquals(Color.BLACK, tab2.getCurrentTextColor());
        assertEquals(Color.WHITE, tab1.getCurrentTextColor());

        tapItem(dialog, 0);

        assertFalse(dialog.isShowing());
        assertEquals(2, frame.getChildCount());
        StickerView2 sticker = (StickerView2) frame.getChildAt(1);
        // Tab 2 supplies its bitmap from `hairStyles2`, so the first item of that tab is expected.
        assertTrue(sticker.bitmap.sameAs(BitmapFactory.decodeResource(activity.getResources(), activity.hairStyles2[0])));
        assertTrue(sticker.inEdit);
    }

    @Test
    public void beardTileShowsCategoryOneGrid() {
        activity.findViewById(R.id.beard).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();

        assertEquals("Select beard", ((TextView) dialog.findViewById(R.id.heding)).getText().toString());
        RecyclerView grid = dialog.findViewById(R.id.hair_rv);
        // The beard grid uses `TattooAdapter` over `tattooImages`, and its item count must match
        // that array.
        assertTrue(grid.getAdapter() instanceof edit_activity.TattooAdapter);
        assertEquals(activity.tattooImages.length, grid.getAdapter().getItemCount());
        tapItem(dialog, 1);
        assertFalse(dialog.isShowing());
        assertTrue(((StickerView2) frame.getChildAt(1)).bitmap.sameAs(
                BitmapFactory.decodeResource(activity.getResources(), activity.tattooImages[1])));
    }

    @Test
    public void deleteHandleRemovesSticker() {
        StickerView2 sticker = addSticker(R.mipmap.hair1);

        // A tap at the top left corner of the sticker, where the delete handle sits, removes the
        // sticker from the frame.
        float[] corner = at(sticker, 0, 0);
        touch(MotionEvent.ACTION_DOWN, corner[0], corner[1]);
        touch(MotionEvent.ACTION_UP, corner[0], corner[1]);

        assertEquals(1, frame.getChildCount());
        assertNull(sticker.getParent());
    }

    @Test
    public void successAsksForStorageThenHandsCaptureWithStickerAndNoFrame() {
        StickerView2 sticker = addSticker(R.mipmap.hair1);
        float[] centre = at(sticker, 0.5f, 0.5f), corner = at(sticker, 0, 0), handle = at(sticker, 1, 1);
        int stickerColour = sticker.bitmap.getPixel(sticker.bitmap.getWidth() / 2, sticker.bitmap.getHeight() / 2);

        activity.findViewById(R.id.success).performClick();
        // The first click only asks for storage with request code 100 and produces no capture yet.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(edit_activity.capturedBitmap);
        // The queue is cleared so that the next intent read is the screen started after the grant,
        // not the permission request.
        shadowOf(activity).clearNextStartedActivities();

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A result of 0 is `PERMISSION_GRANTED`.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});

        assertEquals(Addtextonimage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Bitmap capture = edit_activity.capturedBitmap;
        assertEquals(frame.getWidth(), capture.getWidth());
        assertEquals(frame.getHeight(), capture.getHeight());
        // The capture has the frame's size, and the sticker's middle pixel appears at the
        // sticker's mapped centre.
        assertEquals(stickerColour, capture.getPixel((int) centre[0], (int) centre[1]));
        // Where the delete and scale handles were drawn, the photo shows.
        assertEquals(PHOTO, capture.getPixel((int) corner[0] - 2, (int) corner[1] - 2));
        assertEquals(PHOTO, capture.getPixel((int) handle[0] + 2, (int) handle[1] + 2));
    }

    @Test
    public void dragMovesAndHandleScalesAndRotatesAboutCentre() {
        StickerView2 sticker = addSticker(R.mipmap.hair1);
        float[] centre = at(sticker, 0.5f, 0.5f);

        drag(centre, new float[]{centre[0] + 30, centre[1] + 20});
        float[] moved = {centre[0] + 30, centre[1] + 20};
        assertNear(moved, at(sticker, 0.5f, 0.5f));

        // Drag the handle to twice its distance from the centre, turned a quarter turn clockwise.
        float[] handle = at(sticker, 1, 1);
        // (dx, dy) is the handle's offset from the new centre.
        float dx = handle[0] - moved[0], dy = handle[1] - moved[1];
        // In screen coordinates, with y pointing down, a quarter turn clockwise sends (dx, dy) to
        // (-dy, dx). Doubling it gives the target. For example, a handle at (+40, +40) is dragged
        // to (-80, +80) from the centre.
        drag(handle, new float[]{moved[0] - 2 * dy, moved[1] + 2 * dx});

        assertNear(moved, at(sticker, 0.5f, 0.5f));
        assertNear(new float[]{moved[0] - 2 * dy, moved[1] + 2 * dx}, at(sticker, 1, 1));
        // The opposite corner mirrors the handle through the fixed centre, so it ends at (+2dy,
        // -2dx).
        assertNear(new float[]{moved[0] + 2 * dy, moved[1] - 2 * dx}, at(sticker, 0, 0));
    }

    @Test
    public void onlyLastTouchedStickerIsInEditAndPhotoTouchClearsIt() {
        StickerView2 first = addSticker(R.mipmap.hair1);
        StickerView2 second = addSticker(R.mipmap.hair2);
        assertFalse(first.inEdit);
        float[] centre = at(second, 0.5f, 0.5f);
        // Moving the second sticker down by a third of its height leaves only the first sticker
        // under the old centre point.
        drag(centre, new float[]{centre[0], centre[1] + second.getHeight() / 3f});

        touch(MotionEvent.ACTION_DOWN, centre[0], centre[1]);
        touch(MotionEvent.ACTION_UP, centre[0], centre[1]);
        assertTrue(first.inEdit);
        assertFalse(second.inEdit);
        assertSame(first, edit_activity.currentlySelectedSticker);

        // A press at (5, 5) lands on the photo. The down event alone clears edit mode.
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        assertFalse(first.inEdit);
    }
}
