package app.ui.listeners.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves and zooms the touched view. One finger drags it: its translation follows the finger's
 * travel. Two fingers pinch it: its scale is multiplied by the ratio of the finger spread to the
 * spread when the second finger came down, about the view's centre (the default pivot). Screen
 * (raw) coordinates are used, so moving or scaling the view does not change the measured travel.
 */
public class ImageTouchListener implements View.OnTouchListener {
    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int ZOOM = 2;

    public int mode = NONE;
    public float lastX, lastY;
    public float startSpread;
    public float startScaleX, startScaleY;

    public ImageTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Resetting the last point here keeps the first move of a new gesture from jumping
                // by the previous gesture's travel.
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // At 10 px or less the mode stays DRAG, so the two fingers keep dragging by the
                // first pointer.
                startSpread = spread(event);
                // Fingers closer than 10 px give no usable ratio.
                if (startSpread > 10.0f) {
                    startScaleX = view.getScaleX();
                    startScaleY = view.getScaleY();
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    float x = event.getRawX();
                    float y = event.getRawY();
                    view.setTranslationX(view.getTranslationX() + (x - lastX));
                    view.setTranslationY(view.getTranslationY() + (y - lastY));
                    lastX = x;
                    lastY = y;
                } else if (mode == ZOOM && event.getPointerCount() > 1) {
                    // The sign of each scale is kept, so a mirrored view stays mirrored.
                    float ratio = spread(event) / startSpread;
                    view.setScaleX(startScaleX * ratio);
                    view.setScaleY(startScaleY * ratio);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any one finger ends the gesture. The fingers still on screen move
                // nothing until a new first touch.
                mode = NONE;
                break;
        }
        return true;
    }

    /**
     * Distance between the first two fingers, in screen pixels.
     */
    public static float spread(MotionEvent event) {
        float dx = event.getRawX(0) - event.getRawX(1);
        float dy = event.getRawY(0) - event.getRawY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
