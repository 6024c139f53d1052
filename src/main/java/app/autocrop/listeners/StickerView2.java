/*
 * Keeps the sticker's position, size and angle in one Matrix that maps bitmap pixels to view
 * pixels. onDraw, the hit tests and the gestures all read or change that Matrix. place() sets the
 * first mapping once the view has a size, and every later touch change is applied on top of it
 * with post calls. Touch handling is a small state machine: ACTION_DOWN picks a mode from where
 * the finger lands, ACTION_MOVE applies it, and ACTION_UP or ACTION_CANCEL ends it.
 */
package app.autocrop.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * An image sticker. The view fills its container; the bitmap is drawn centred and then moved,
 * scaled and rotated through a Matrix. In edit mode it draws a frame with a delete handle
 * (top-left) and a scale/rotate handle (bottom-right). Touches that miss the sticker are not
 * taken, so the views beneath still get them.
 */
public class StickerView2 extends View {

    /**
     * Sticker events: the delete handle was tapped, the sticker was touched, or it left edit mode.
     */
    public interface StickerCallback {
        void onStickerRemoved();

        void onStickerSelected(StickerView2 v);

        void onStickerDeselected(StickerView2 v);
    }

    /**
     * The touch mode is chosen on ACTION_DOWN and holds until the gesture ends, so a finger that
     * slides off a handle keeps doing the same action.
     */
    private static final int NONE = 0, DRAG = 1, SCALE_ROTATE = 2, DELETE = 3;

    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public boolean inEdit;
    public StickerCallback callback;

    /** Set once the bitmap has been centred in a laid-out view. */
    private boolean placed;
    private int touchMode = NONE;
    /**
     * lastX and lastY are the previous finger position while dragging. lastDistance and lastAngle
     * (in degrees) are measured from the sticker's centre while scaling or rotating. Each move
     * then applies only the change since the previous event.
     */
    private float lastX, lastY, lastDistance, lastAngle;
    private final float handleRadius;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView2(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp. At density 2 the handle radius is 24 px, and the touch zone in onHandle
        // is 36 px.
        handleRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
        markPaint.setColor(Color.WHITE);
    }

    public void setImageResource(int resId) {
        showBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    /** Shows a new bitmap, centred again once the view has a size. */
    protected void showBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed lets place() centre the new bitmap; if the view has no size yet,
        // onSizeChanged or onDraw does it later.
        placed = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerCallback callback) {
        this.callback = callback;
    }

    /** Reports a touch on the sticker. */
    protected void select() {
        if (callback != null) {
            callback.onStickerSelected(this);
        }
    }

    // Centres the bitmap, scaled down to at most half of the view's smaller side.
    private void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: for a 1080x1920 view and an 800x600 bitmap, 1080 / 2 / 800 gives a scale of
        // 0.675. A 200x100 bitmap would give 2.7, which is capped at 1, so a bitmap is never
        // enlarged.
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f
                / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // The reset discards any earlier drag, scale or rotation. Continuing the example, the
        // translation is (1080 - 540) / 2 = 270 and (1920 - 405) / 2 = 757.5.
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    // The four corners of the bitmap after the matrix: top-left, top-right, bottom-right,
    // bottom-left.
    private float[] corners() {
        // The array holds x,y pairs. Indexes 0-1 (top-left) carry the delete handle and indexes
        // 4-5 (bottom-right) carry the scale/rotate handle, both in onDraw and in onTouchEvent.
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    /**
     * The mapped centre is the pivot for scaling and rotating, so the sticker turns about its own
     * middle rather than about the finger.
     */
    private float[] centre() {
        float[] pts = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // After the first successful placement this returns at once, so it costs nothing on later
        // frames.
        place();
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (!inEdit) {
            return;
        }
        float[] c = corners();
        Path frame = new Path();
        frame.moveTo(c[0], c[1]);
        frame.lineTo(c[2], c[3]);
        frame.lineTo(c[4], c[5]);
        frame.lineTo(c[6], c[7]);
        frame.close();
        canvas.drawPath(frame, framePaint);

        // The delete handle is shown only when a callback is there to remove the sticker.
        float r = handleRadius, m = handleRadius / 2.5f;
        if (callback != null) {
            handlePaint.setColor(Color.rgb(229, 57, 53));
            canvas.drawCircle(c[0], c[1], r, handlePaint);
            // m is handleRadius / 2.5, so with a 24 px radius each arm of the cross reaches 9.6 px
            // from the corner.
            canvas.drawLine(c[0] - m, c[1] - m, c[0] + m, c[1] + m, markPaint);
            canvas.drawLine(c[0] - m, c[1] + m, c[0] + m, c[1] - m, markPaint);
        }
        // The scale/rotate handle: a diagonal double arrow.
        handlePaint.setColor(Color.rgb(30, 136, 229));
        canvas.drawCircle(c[4], c[5], r, handlePaint);
        // The diagonal plus two short strokes at each end form the two arrowheads.
        canvas.drawLine(c[4] - m, c[5] - m, c[4] + m, c[5] + m, markPaint);
        canvas.drawLine(c[4] + m, c[5] + m, c[4] + m, c[5], markPaint);
        canvas.drawLine(c[4] + m, c[5] + m, c[4], c[5] + m, markPaint);
        canvas.drawLine(c[4] - m, c[5] - m, c[4] - m, c[5], markPaint);
        canvas.drawLine(c[4] - m, c[5] - m, c[4], c[5] - m, markPaint);
    }

    private boolean onHandle(float hx, float hy, float x, float y) {
        return Math.hypot(x - hx, y - hy) <= handleRadius * 1.5f;
    }

    private boolean onSticker(float x, float y) {
        // The touch is mapped back into bitmap coordinates, so a rotated sticker is tested against
        // its real outline rather than a bounding box. If the matrix cannot be inverted, nothing
        // counts as a hit.
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false passes the whole gesture to the views beneath.
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] c = corners();
                // The delete handle is tested first, then the scale handle, then the body, so a
                // tap on a corner goes to the handle. The delete test needs a callback, the same
                // condition under which onDraw shows it.
                if (inEdit && callback != null && onHandle(c[0], c[1], x, y)) {
                    touchMode = DELETE;
                } else if (inEdit && onHandle(c[4], c[5], x, y)) {
                    float[] o = centre();
                    lastDistance = (float) Math.hypot(x - o[0], y - o[1]);
                    lastAngle = (float) Math.toDegrees(Math.atan2(y - o[1], x - o[0]));
                    touchMode = SCALE_ROTATE;
                } else if (onSticker(x, y)) {
                    select();
                    lastX = x;
                    lastY = y;
                    touchMode = DRAG;
                } else {
                    touchMode = NONE;
                    // Refusing ACTION_DOWN means this view gets no further events of the gesture,
                    // so the views beneath handle it.
                    return false;
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                } else if (touchMode == SCALE_ROTATE) {
                    float[] o = centre();
                    float distance = (float) Math.hypot(x - o[0], y - o[1]);
                    float angle = (float) Math.toDegrees(Math.atan2(y - o[1], x - o[0]));
                    // A finger exactly on the centre gives a distance of 0. In that case scaling
                    // is skipped to avoid dividing by zero, but rotation still applies. Example:
                    // moving from 100 px to 150 px from the centre scales by 1.5.
                    if (lastDistance > 0 && distance > 0) {
                        float scale = distance / lastDistance;
                        matrix.postScale(scale, scale, o[0], o[1]);
                    }
                    // When atan2 crosses ±180 the difference can jump, for example from 179 to
                    // -179 gives -358. That is the same turn as +2 degrees, so the sticker does
                    // not jump.
                    matrix.postRotate(angle - lastAngle, o[0], o[1]);
                    lastDistance = distance;
                    lastAngle = angle;
                    invalidate();
                }
                return touchMode != NONE;
            case MotionEvent.ACTION_UP:
                // DELETE mode is only entered when a callback was set. The sticker is removed only
                // if the finger is still on the handle when lifted, so sliding off cancels the
                // delete.
                if (touchMode == DELETE) {
                    touchMode = NONE;
                    float[] c = corners();
                    if (onHandle(c[0], c[1], x, y)) {
                        callback.onStickerRemoved();
                    }
                    return true;
                }
                touchMode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                return true;
            default:
                // Other actions, such as a second pointer, are taken only while a gesture is
                // active.
                return touchMode != NONE;
        }
    }
}
