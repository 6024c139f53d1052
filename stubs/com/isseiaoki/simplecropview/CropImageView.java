/*
 * Stand-in for com.isseiaoki.simplecropview.CropImageView (SimpleCropView). No package served to
 * this build has it, so this is a small crop view written from CropActivity's calls: ratio modes,
 * a crop frame that can be moved (and resized at its corners) by touch, 90-degree rotation and
 * getCroppedBitmap.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a bitmap (fit and centred) with a crop frame over it. The frame is kept in bitmap pixels,
 * always lies inside the image and keeps the ratio of the crop mode; setting a mode, an image or
 * a rotation puts the largest centred frame of that ratio on the image.
 */
public class CropImageView extends ImageView {

    /** The frame's width:height; FREE has none, FIT_IMAGE is the image's own. */
    public enum CropMode {
        /**
         * No circle modes here, unlike SimpleCropView, which also has CIRCLE and CIRCLE_SQUARE.
         */
        FREE(0, 0), FIT_IMAGE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3),
        RATIO_9_16(9, 16), RATIO_16_9(16, 9),
        /** The ratio given to setCustomRatio. */
        CUSTOM(0, 0);

        public final int ratioX, ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        public final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    static final int NONE = -1, MOVE = 0, LEFT_TOP = 1, RIGHT_TOP = 2, LEFT_BOTTOM = 3, RIGHT_BOTTOM = 4;
    /** A touch this close (dp) to a corner resizes; the frame is never smaller than MIN_FRAME_DP. */
    static final float HANDLE_DP = 24, MIN_FRAME_DP = 48;

    /** The shown bitmap (rotated by rotateImage). */
    public Bitmap bitmap;
    public CropMode cropMode = CropMode.FREE;
    public int customRatioX = 1, customRatioY = 1;
    /** The crop frame, in bitmap pixels. */
    public final RectF frame = new RectF();

    /** Where the bitmap is drawn in the view, and its scale (set by updateImageRect). */
    final RectF imageRect = new RectF();
    float imageScale;
    final float density;
    final Paint overlayPaint = new Paint();
    final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int dragCorner = NONE;
    float lastX, lastY;

    /**
     * Only the base view reads attrs; SimpleCropView also takes its crop mode and colours from XML
     * attributes.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        density = getResources().getDisplayMetrics().density;
        overlayPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        fitFrame();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        fitFrame();
    }

    /** A frame of ratioX:ratioY (width:height). */
    public void setCustomRatio(int ratioX, int ratioY) {
        customRatioX = ratioX;
        customRatioY = ratioY;
        setCropMode(CropMode.CUSTOM);
    }

    /** Turns the image by 90 degrees (ROTATE_90D clockwise) and fits a new frame on it. */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The part of the (rotated) bitmap under the frame, or null without a bitmap. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.round(frame.left);
        int top = Math.round(frame.top);
        int width = Math.min(Math.round(frame.right), bitmap.getWidth()) - left;
        int height = Math.min(Math.round(frame.bottom), bitmap.getHeight()) - top;
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
    }

    /** Width / height the frame keeps, or 0 when it is free. */
    float frameRatio() {
        switch (cropMode) {
            case FREE:
                return 0;
            case FIT_IMAGE:
                return (float) bitmap.getWidth() / bitmap.getHeight();
            case CUSTOM:
                return (float) customRatioX / customRatioY;
            default:
                return (float) cropMode.ratioX / cropMode.ratioY;
        }
    }

    /** The largest centred frame of the mode's ratio (the whole image when free). */
    void fitFrame() {
        if (bitmap == null) {
            frame.setEmpty();
        } else {
            float bw = bitmap.getWidth(), bh = bitmap.getHeight();
            float w = bw, h = bh;
            float ratio = frameRatio();
            if (ratio > 0) {
                if (bw / bh > ratio) {
                    w = bh * ratio;
                } else {
                    h = bw / ratio;
                }
            }
            frame.set((bw - w) / 2, (bh - h) / 2, (bw + w) / 2, (bh + h) / 2);
        }
        invalidate();
    }

    /** Works out where FIT_CENTER draws the bitmap; false when nothing is shown. */
    boolean updateImageRect() {
        float aw = getWidth() - getPaddingLeft() - getPaddingRight();
        float ah = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || aw <= 0 || ah <= 0) {
            return false;
        }
        imageScale = Math.min(aw / bitmap.getWidth(), ah / bitmap.getHeight());
        float left = getPaddingLeft() + (aw - bitmap.getWidth() * imageScale) / 2;
        float top = getPaddingTop() + (ah - bitmap.getHeight() * imageScale) / 2;
        imageRect.set(left, top, left + bitmap.getWidth() * imageScale, top + bitmap.getHeight() * imageScale);
        return true;
    }

    /**
     * No guide lines are drawn here, unlike SimpleCropView, which shows them by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!updateImageRect()) {
            return;
        }
        float l = imageRect.left + frame.left * imageScale;
        float t = imageRect.top + frame.top * imageScale;
        float r = imageRect.left + frame.right * imageScale;
        float b = imageRect.top + frame.bottom * imageScale;
        // dim the image outside the frame
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, t, overlayPaint);
        canvas.drawRect(imageRect.left, b, imageRect.right, imageRect.bottom, overlayPaint);
        canvas.drawRect(imageRect.left, t, l, b, overlayPaint);
        canvas.drawRect(r, t, imageRect.right, b, overlayPaint);
        canvas.drawRect(l, t, r, b, framePaint);
        float hs = HANDLE_DP * density / 4;
        canvas.drawRect(l - hs, t - hs, l + hs, t + hs, handlePaint);
        canvas.drawRect(r - hs, t - hs, r + hs, t + hs, handlePaint);
        canvas.drawRect(l - hs, b - hs, l + hs, b + hs, handlePaint);
        canvas.drawRect(r - hs, b - hs, r + hs, b + hs, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!updateImageRect()) {
            return super.onTouchEvent(event);
        }
        // touch position in bitmap pixels
        float x = (event.getX() - imageRect.left) / imageScale;
        float y = (event.getY() - imageRect.top) / imageScale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = touchedCorner(x, y);
                if (dragCorner == NONE && frame.contains(x, y)) {
                    dragCorner = MOVE;
                }
                lastX = x;
                lastY = y;
                return dragCorner != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner == MOVE) {
                    moveFrame(x - lastX, y - lastY);
                } else if (dragCorner != NONE) {
                    resizeFrame(x, y);
                }
                lastX = x;
                lastY = y;
                return dragCorner != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = dragCorner != NONE;
                dragCorner = NONE;
                return handled;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The frame corner within HANDLE_DP of (x, y) in bitmap pixels, or NONE. */
    int touchedCorner(float x, float y) {
        float reach = HANDLE_DP * density / imageScale;
        boolean nearLeft = Math.abs(x - frame.left) <= reach, nearRight = Math.abs(x - frame.right) <= reach;
        boolean nearTop = Math.abs(y - frame.top) <= reach, nearBottom = Math.abs(y - frame.bottom) <= reach;
        if (nearLeft && nearTop) {
            return LEFT_TOP;
        } else if (nearRight && nearTop) {
            return RIGHT_TOP;
        } else if (nearLeft && nearBottom) {
            return LEFT_BOTTOM;
        } else if (nearRight && nearBottom) {
            return RIGHT_BOTTOM;
        }
        return NONE;
    }

    /** Moves the frame by (dx, dy) bitmap pixels, stopping at the image's edges. */
    void moveFrame(float dx, float dy) {
        dx = Math.max(-frame.left, Math.min(dx, bitmap.getWidth() - frame.right));
        dy = Math.max(-frame.top, Math.min(dy, bitmap.getHeight() - frame.bottom));
        frame.offset(dx, dy);
        invalidate();
    }

    /**
     * Pulls the dragged corner to (x, y); the opposite corner stays. The frame keeps the mode's
     * ratio, stays inside the image and keeps MIN_FRAME_DP where the image has room.
     */
    void resizeFrame(float x, float y) {
        boolean right = dragCorner == RIGHT_TOP || dragCorner == RIGHT_BOTTOM;
        boolean bottom = dragCorner == LEFT_BOTTOM || dragCorner == RIGHT_BOTTOM;
        float ax = right ? frame.left : frame.right;
        float ay = bottom ? frame.top : frame.bottom;
        float maxW = right ? bitmap.getWidth() - ax : ax;
        float maxH = bottom ? bitmap.getHeight() - ay : ay;
        float minSize = MIN_FRAME_DP * density / imageScale;
        float w = right ? x - ax : ax - x;
        float h = bottom ? y - ay : ay - y;
        float ratio = frameRatio();
        if (ratio > 0) {
            float most = Math.min(maxW, maxH * ratio);
            w = clamp(Math.max(w, h * ratio), Math.min(minSize, most), most);
            h = w / ratio;
        } else {
            w = clamp(w, Math.min(minSize, maxW), maxW);
            h = clamp(h, Math.min(minSize, maxH), maxH);
        }
        float left = right ? ax : ax - w;
        float top = bottom ? ay : ay - h;
        frame.set(left, top, left + w, top + h);
        invalidate();
    }

    static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(v, max));
    }
}
