package core.gallery.photo.editor.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Eraser view. It shows a working copy of a bitmap, centred in the view, and changes it by touch
 * according to MODE: 0 zoom (touches are left to the parent), 1 manual (a drag erases a round
 * brush), 2 auto (a tap erases the connected pixels of about the tapped colour), 4 restore (a drag
 * paints the original back), 5 guide (draws the original faintly and takes no touches). The brush
 * and the tap point sit offset pixels above the finger. Each stroke or tap is one undo step.
 */
public class EraseView extends View {

    /**
     * The original of the last bitmap set on any EraseView. The guide view (MODE 5) is never given
     * a bitmap of its own and draws this one.
     */
    public static Bitmap originalBitmap;

    /**
     * The bitmap as set; restore strokes paint it back through restorePaint's shader.
     */
    public Bitmap original;
    public Bitmap bitmap;
    public Canvas bitmapCanvas;
    public int MODE = 0;
    public boolean interactive = false;
    public int offset = 0;
    public int radius = 10;
    public int threshold = 10;

    public Paint erasePaint;
    public Paint restorePaint;
    public Paint guidePaint;
    public Paint cursorPaint;

    /**
     * The stroke in progress: the bitmap before it, the area it changed, and the last brush
     * point. touching is true while a finger is down in a drawing mode.
     */
    public Bitmap strokeStart;
    public Rect strokeRect = new Rect();
    public float lastX, lastY;
    public float touchX, touchY;
    public boolean touching = false;

    public ArrayList<Step> undoSteps = new ArrayList<>();
    public ArrayList<Step> redoSteps = new ArrayList<>();

    /**
     * One undo step: the pixels of the changed area before and after the change.
     */
    public static class Step {
        public final Rect rect;
        public final int[] before;
        public final int[] after;

        public Step(Rect rect, int[] before, int[] after) {
            this.rect = rect;
            this.before = before;
            this.after = after;
        }
    }

    public EraseView(Context context) {
        super(context);
        erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        restorePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        restorePaint.setStrokeCap(Paint.Cap.ROUND);
        guidePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        guidePaint.setAlpha(80);
        cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3.0f);
        cursorPaint.setColor(Color.RED);
    }

    /**
     * Sets the bitmap to work on. The view keeps the bitmap as the original and erases a mutable
     * copy of it; the undo history starts empty.
     */
    public void setImageBitmap(Bitmap bm) {
        original = bm;
        originalBitmap = bm;
        // The working copy must be mutable for bitmapCanvas, and ARGB_8888 so the CLEAR paint can
        // leave transparent pixels.
        bitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
        bitmapCanvas = new Canvas(bitmap);
        // The shader is anchored at bitmap pixel (0, 0), so a restore stroke paints back exactly
        // the original pixels under the brush; CLAMP repeats edge pixels past the original's
        // bounds.
        restorePaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Steps hold pixel rects of the previous bitmap and must not be applied to a new one.
        undoSteps.clear();
        redoSteps.clear();
        invalidate();
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setMODE(int mode) {
        MODE = mode;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * A copy of the erased bitmap, transparent where erased.
     */
    public Bitmap getFinalBitmap() {
        // An immutable copy, so later strokes do not change the result.
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * Takes back the last stroke or tap.
     */
    public void undo() {
        if (undoSteps.isEmpty()) {
            return;
        }
        Step step = undoSteps.remove(undoSteps.size() - 1);
        putPixels(step, step.before);
        redoSteps.add(step);
    }

    /**
     * Puts back the last stroke or tap that undo took back.
     */
    public void redo() {
        if (redoSteps.isEmpty()) {
            return;
        }
        Step step = redoSteps.remove(redoSteps.size() - 1);
        putPixels(step, step.after);
        undoSteps.add(step);
    }

    public final void putPixels(Step step, int[] pixels) {
        Rect r = step.rect;
        // The stride is the rect width, matching how addStep packed the array; the rect must lie
        // inside the bitmap, which endStroke and floodErase ensure.
        bitmap.setPixels(pixels, 0, r.width(), r.left, r.top, r.width(), r.height());
        invalidate();
    }

    /**
     * Left and top of the bitmap in the view: it is drawn centred.
     */
    public float bitmapLeft(Bitmap bm) {
        // Negative when the bitmap is wider than the view. Example: view 360 wide, bitmap 200
        // wide, left 80.
        return (getWidth() - bm.getWidth()) / 2.0f;
    }

    public float bitmapTop(Bitmap bm) {
        return (getHeight() - bm.getHeight()) / 2.0f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (MODE == 5) {
            if (originalBitmap != null) {
                canvas.drawBitmap(originalBitmap, bitmapLeft(originalBitmap), bitmapTop(originalBitmap), guidePaint);
            }
            return;
        }
        if (bitmap == null) {
            return;
        }
        float left = bitmapLeft(bitmap);
        float top = bitmapTop(bitmap);
        canvas.drawBitmap(bitmap, left, top, null);
        if (touching) {
            // The brush (or the tap point) above the finger, and a dot where the finger is.
            float r = MODE == 2 ? 10.0f : radius;
            canvas.drawCircle(touchX, touchY - offset, r, cursorPaint);
            canvas.drawCircle(touchX, touchY, 5.0f, cursorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false in other modes leaves the gesture to the parent, which zoom mode relies
        // on.
        if (!interactive || bitmap == null || (MODE != 1 && MODE != 2 && MODE != 4)) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        // The point worked on, in bitmap pixels.
        float x = touchX - bitmapLeft(bitmap);
        // Example: finger at view y 400, offset 100, bitmap top 50, so bitmap y 250.
        float y = touchY - offset - bitmapTop(bitmap);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (MODE != 2) {
                    // Whole-bitmap snapshot; only the strokeRect part of it is kept, and it is
                    // recycled in endStroke.
                    strokeStart = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                    strokeRect.setEmpty();
                    // The first brush call then draws a zero-length line plus a dot.
                    lastX = x;
                    lastY = y;
                    brush(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (MODE != 2) {
                    brush(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (MODE == 2) {
                    // A cancelled tap erases nothing and records no step.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        floodErase((int) x, (int) y);
                    }
                } else {
                    brush(x, y);
                    endStroke();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Erases (manual) or restores (restore) a round brush of the radius along the segment from
     * the last brush point to (x, y).
     */
    public final void brush(float x, float y) {
        Paint paint = MODE == 4 ? restorePaint : erasePaint;
        // Line width is the brush diameter, so the line and the end circle match.
        paint.setStrokeWidth(radius * 2.0f);
        paint.setStyle(Paint.Style.STROKE);
        // The line fills the gap between move events, so a fast drag leaves no holes.
        bitmapCanvas.drawLine(lastX, lastY, x, y, paint);
        paint.setStyle(Paint.Style.FILL);
        bitmapCanvas.drawCircle(x, y, radius, paint);
        // The rect grows by the radius plus one pixel for anti-aliased edges, rounded outward.
        // Example: lastX 10, x 20, radius 5 gives left 4, right 26. It may reach past the bitmap;
        // endStroke clips it.
        strokeRect.union((int) Math.floor(Math.min(lastX, x) - radius - 1), (int) Math.floor(Math.min(lastY, y) - radius - 1),
                (int) Math.ceil(Math.max(lastX, x) + radius + 1), (int) Math.ceil(Math.max(lastY, y) + radius + 1));
        lastX = x;
        lastY = y;
    }

    /**
     * Records the finished stroke as one undo step.
     */
    public final void endStroke() {
        if (strokeStart != null) {
            // A stroke wholly off the bitmap changed nothing and gets no step.
            if (strokeRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
                // A new Rect, because strokeRect is reused by the next stroke.
                addStep(new Rect(strokeRect), strokeStart);
            }
            strokeStart.recycle();
            strokeStart = null;
        }
    }

    public final void addStep(Rect r, Bitmap before) {
        int[] beforePixels = new int[r.width() * r.height()];
        int[] afterPixels = new int[r.width() * r.height()];
        before.getPixels(beforePixels, 0, r.width(), r.left, r.top, r.width(), r.height());
        bitmap.getPixels(afterPixels, 0, r.width(), r.left, r.top, r.width(), r.height());
        undoSteps.add(new Step(r, beforePixels, afterPixels));
        // A new change ends any redo history.
        redoSteps.clear();
    }

    /**
     * Erases the pixels connected to (x, y) whose colour lies within threshold (distance in RGB)
     * of the colour at (x, y). Already erased pixels are never matched.
     */
    public final void floodErase(int x, int y) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int seed = pixels[y * w + x];
        // Tapping an erased pixel does nothing and records no step.
        if (Color.alpha(seed) == 0) {
            return;
        }
        // Needed because pixels is changed in place before addStep reads the old values.
        Bitmap before = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        int sr = Color.red(seed);
        int sg = Color.green(seed);
        int sb = Color.blue(seed);
        // Squared distance avoids a root. Example: threshold 10 and a difference of (6, 8, 0)
        // gives 100 <= 100, so it matches.
        long limit = (long) threshold * threshold;
        int minX = x, minY = y, maxX = x, maxY = y;
        // Each pixel is pushed at most once, so w * h slots always suffice.
        int[] stack = new int[w * h];
        int size = 0;
        stack[size++] = y * w + x;
        pixels[y * w + x] = Color.TRANSPARENT;
        while (size > 0) {
            int p = stack[--size];
            int px = p % w;
            int py = p / w;
            minX = Math.min(minX, px);
            maxX = Math.max(maxX, px);
            minY = Math.min(minY, py);
            maxY = Math.max(maxY, py);
            for (int i = 0; i < 4; i++) {
                int nx = px + (i == 0 ? 1 : i == 1 ? -1 : 0);
                int ny = py + (i == 2 ? 1 : i == 3 ? -1 : 0);
                if (nx < 0 || ny < 0 || nx >= w || ny >= h) {
                    continue;
                }
                int c = pixels[ny * w + nx];
                if (Color.alpha(c) == 0) {
                    continue;
                }
                // Every neighbour is compared with the seed colour, not with its own neighbour, so
                // the fill cannot creep across a gradient.
                long dr = Color.red(c) - sr;
                long dg = Color.green(c) - sg;
                long db = Color.blue(c) - sb;
                if (dr * dr + dg * dg + db * db <= limit) {
                    // Cleared when pushed, so no pixel is pushed twice.
                    pixels[ny * w + nx] = Color.TRANSPARENT;
                    stack[size++] = ny * w + nx;
                }
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        // max is inclusive, hence the +1 for Rect's exclusive right and bottom.
        addStep(new Rect(minX, minY, maxX + 1, maxY + 1), before);
        before.recycle();
    }
}
