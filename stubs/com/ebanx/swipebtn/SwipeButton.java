/*
 * Stand-in for the swipe-button library's SwipeButton (the library is not served by a registry
 * this build reaches): a track with a thumb that is dragged to the end to switch the button on.
 * A drag that stops short springs back; reaching the end changes the state and calls the listener.
 */
package com.ebanx.swipebtn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SwipeButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnStateChangeListener listener;
    private boolean active;
    private float thumbX;
    private float downX;

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    private float thumbSize() {
        return getHeight();
    }

    private float maxThumbX() {
        return Math.max(0, getWidth() - thumbSize());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(Color.parseColor("#066fcc"));
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(active ? "Started" : "Swipe to start", getWidth() / 2f,
                radius - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(Color.parseColor("#ffb300"));
        canvas.drawCircle(thumbX + radius, radius, radius * 0.9f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() > thumbX + thumbSize()) {
                    return false;
                }
                downX = event.getX() - thumbX;
                return true;
            case MotionEvent.ACTION_MOVE:
                thumbX = Math.max(0, Math.min(maxThumbX(), event.getX() - downX));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a thumb dragged all the way to the end switches the state.
                if (maxThumbX() > 0 && thumbX >= maxThumbX()) {
                    active = !active;
                    if (listener != null) {
                        listener.onStateChange(active);
                    }
                }
                thumbX = 0;
                invalidate();
                return true;
        }
        return false;
    }
}
