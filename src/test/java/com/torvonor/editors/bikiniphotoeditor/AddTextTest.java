/*
 * Drives the text-and-sticker screen under Robolectric on a fixed 360 by 640 dp mdpi screen,
 * through its tool list, its dialogs and its sticker container. Each test starts from a 200 by 100
 * picture filled with one blue colour, handed in through edit_activity.capturedBitmap, and with
 * Addtextonimage.activeSticker reset. Helpers click list cells, pick adapter items, send raw
 * touches to the container, map fractions of a sticker's bitmap to container points and render the
 * container to a bitmap. The assertions can therefore check both the view tree and the drawn
 * pixels. The main looper is idled after each action so that posted work has run before anything
 * is checked.
 */
package com.torvonor.editors.bikiniphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.autocrop.listeners.StickerView;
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

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Native graphics mode gives real drawing and pixel reads, which the colour and sameAs checks
 * depend on. The qualifiers keep the container size the same from run to run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AddTextTest {
    /**
     * The picture's only colour. A pixel equal to it shows that the picture itself, and nothing
     * drawn over it, is visible at that point.
     */
    private static final int PHOTO = Color.rgb(40, 90, 200);
    private Addtextonimage activity;
    private FrameLayout canvas;

    /** The sticker editor has handed on a wide blue picture. */
    @Before
    public void openScreen() {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        // The screen takes its picture from this static field, so the field must be set before the
        // activity is built. Clearing activeSticker removes static state that an earlier test may
        // have left behind.
        edit_activity.capturedBitmap = photo;
        Addtextonimage.activeSticker = null;
        activity = Robolectric.buildActivity(Addtextonimage.class).setup().get();
        canvas = activity.findViewById(R.id.sticker_container);
        idle();
    }

    private static void idle() {
        // Runs the main-looper tasks that fall due in the next 100 ms of simulated time, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void tap(RecyclerView list, int position) {
        // The position must already be laid out; otherwise no view holder is found and the chained
        // call fails.
        View cell = list.findViewHolderForAdapterPosition(position).itemView;
        // Some cells listen for clicks on their image child and others on the whole cell, so the
        // click goes to whichever of the two has a listener.
        View img = cell.findViewById(R.id.img);
        (img.hasOnClickListeners() ? img : cell).performClick();
        idle();
    }

    private static void pick(AdapterView<?> list, int position) {
        // Fires the adapter's item click without a child view, passing the position as the id as
        // well.
        list.performItemClick(null, position, position);
    }

    private Dialog openTool(int position) {
        tap(activity.findViewById(R.id.tool_list), position);
        // Relies on the tool having opened a dialog, since this simply returns the most recent
        // dialog shown.
        return ShadowDialog.getLatestDialog();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event in container coordinates. Dispatching it through the container
        // lets the container route it to a sticker child, as a real touch would be routed.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        canvas.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tapAt(float[] p) {
        touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(MotionEvent.ACTION_UP, p[0], p[1]);
    }

    private static float[] at(StickerView2 sticker, float fx, float fy) {
        // Fractions of the sticker's own bitmap are mapped through its current matrix into
        // container coordinates. For example, (0.5, 0.5) gives the sticker's centre and (1, 1) its
        // bottom-right corner.
        float[] p = {sticker.bitmap.getWidth() * fx, sticker.bitmap.getHeight() * fy};
        sticker.matrix.mapPoints(p);
        return p;
    }

    private Bitmap drawCanvas() {
        // The bitmap takes the container's current size, and drawing the container into it
        // includes the background, the picture and every sticker child.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Types "Hi" in the text dialog, picks the fourth font and red, and confirms. */
    private StickerView addText(Dialog dialog) {
        ((EditText) dialog.findViewById(R.id.text_input)).setText("Hi");
        // Index 3 is the fourth font and index 2 is the colour that the first test expects to draw
        // as strong red.
        pick(dialog.findViewById(R.id.font_list), 3);
        pick(dialog.findViewById(R.id.color_grid), 2);
        idle();
        dialog.findViewById(R.id.text_done).performClick();
        idle();
        // Assumes that confirming adds the new sticker as the container's last, topmost child.
        return (StickerView) canvas.getChildAt(canvas.getChildCount() - 1);
    }

    @Test
    public void textWithFontAndColourBecomesStickerOnCanvas() {
        Dialog dialog = openTool(0);
        int before = canvas.getChildCount();
        // Pressing done before any text is typed must leave the dialog open and add no child.
        dialog.findViewById(R.id.text_done).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(before, canvas.getChildCount());

        StickerView sticker = addText(dialog);
        assertFalse(dialog.isShowing());
        assertEquals(before + 1, canvas.getChildCount());
        assertNotNull(activity.typeface);
        // The typeface chosen in the list is the one held by both the activity and the dialog's
        // preview text.
        assertEquals(activity.typeface, ((TextView) dialog.findViewById(R.id.text_preview)).getTypeface());
        assertTrue(sticker.inEdit);
        // The text bitmap holds the red letters.
        Bitmap text = sticker.bitmap;
        int red = 0;
        for (int x = 0; x < text.getWidth(); x++) {
            for (int y = 0; y < text.getHeight(); y++) {
                int c = text.getPixel(x, y);
                // Counts pixels that are opaque and strongly red. The margins allow for
                // anti-aliased edge pixels, which are blended and would fail an exact match.
                red += Color.alpha(c) > 200 && Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60 ? 1 : 0;
            }
        }
        assertTrue(red > 20);
    }

    @Test
    public void pickerTapAddsStickerAndClosesPicker() {
        Dialog picker = openTool(1);
        // The fourth tab, followed by the first cell of its grid, whose bitmap should be the first
        // entry of filterItems.
        picker.findViewById(R.id.sticker_tab4).performClick();
        idle();
        tap(picker.findViewById(R.id.sticker_grid), 0);

        assertFalse(picker.isShowing());
        StickerView2 sticker = (StickerView2) canvas.getChildAt(canvas.getChildCount() - 1);
        assertTrue(sticker.bitmap.sameAs(BitmapFactory.decodeResource(activity.getResources(), activity.filterItems[0])));
        assertTrue(sticker.inEdit);
    }

    @Test
    public void assetBackgroundShowsBehindPicture() throws Exception {
        // The third tool opens the secondary panel, and the fourth cell of the background list
        // there picks a background asset.
        tap(activity.findViewById(R.id.tool_list), 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.secondary_panel).getVisibility());
        tap(activity.findViewById(R.id.background_list), 3);
        // The drawable arrives asynchronously, so the loop waits in real time for up to 100 rounds
        // of 50 ms, about 5 seconds. It idles the looper in each round so that a posted result can
        // be applied.
        for (int i = 0; i < 100 && activity.backgroundImage.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }

        Bitmap asset;
        try (InputStream in = activity.getAssets().open("bg/bgs3.png")) {
            asset = BitmapFactory.decodeStream(in);
        }
        Bitmap shown = drawCanvas();
        // The 200 by 100 picture is centred in a taller container. Three pixels down from the top,
        // the background's middle colour shows, while the container's centre still shows the
        // picture.
        assertEquals(asset.getPixel(asset.getWidth() / 2, asset.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, 3));
        assertEquals(PHOTO, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void saveWritesCanvasWithoutFramesAndOpensShare() throws Exception {
        Addtextonimage.addSticker(activity, R.mipmap.glass_1);
        idle();
        StickerView2 sticker = (StickerView2) canvas.getChildAt(canvas.getChildCount() - 1);
        // Container point of the sticker's bottom-right corner, where an edit frame's handle would
        // be drawn. It is taken before saving.
        float[] handle = at(sticker, 1, 1);

        activity.findViewById(R.id.save).performClick();

        File file = new File(Addtextonimage.imagePath);
        // The file is written inside a folder named after the app.
        assertEquals(activity.getString(R.string.app_name), file.getParentFile().getName());
        byte[] png = Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The saved PNG matches both the container as drawn after the save and the bitmap stored
        // in edit_activity.savedImage.
        assertTrue(saved.sameAs(drawCanvas()));
        assertTrue(saved.sameAs(edit_activity.savedImage));
        // Just past the corner, the saved image shows the plain picture colour, which shows that
        // no frame or handle was drawn into it.
        assertEquals(PHOTO, saved.getPixel((int) handle[0] + 2, (int) handle[1] + 2));
        assertEquals(Save_ShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstPatternTileClearsPattern() {
        Dialog dialog = openTool(0);
        TextView preview = dialog.findViewById(R.id.text_preview);
        AdapterView<?> patterns = dialog.findViewById(R.id.pattern_grid);
        // Tile 5 gives the preview paint a shader, and tile 0 removes it again.
        pick(patterns, 5);
        assertNotNull(preview.getPaint().getShader());
        pick(patterns, 0);
        assertNull(preview.getPaint().getShader());
    }

    @Test
    public void onlyTouchedStickerShowsEditFrame() {
        StickerView text = addText(openTool(0));
        Addtextonimage.addSticker(activity, R.mipmap.glass_1);
        idle();
        StickerView2 image = (StickerView2) canvas.getChildAt(canvas.getChildCount() - 1);
        // Adding the image sticker takes edit state away from the text sticker.
        assertFalse(text.inEdit);
        float[] imageCentre = at(image, 0.5f, 0.5f);
        // Dragging the image 120 px down moves it away from the text sticker. Every later tap is
        // mapped through each sticker's matrix after the drag.
        touch(MotionEvent.ACTION_DOWN, imageCentre[0], imageCentre[1]);
        touch(MotionEvent.ACTION_MOVE, imageCentre[0], imageCentre[1] + 120);
        touch(MotionEvent.ACTION_UP, imageCentre[0], imageCentre[1] + 120);

        tapAt(at(text, 0.5f, 0.5f));
        assertTrue(text.inEdit);
        assertFalse(image.inEdit);

        tapAt(at(image, 0.5f, 0.5f));
        assertTrue(image.inEdit);
        assertFalse(text.inEdit);

        // A tap near the container's top-left corner hits neither sticker and clears edit state on
        // both.
        tapAt(new float[]{3, 3});
        assertFalse(image.inEdit);
        assertFalse(text.inEdit);
    }
}
