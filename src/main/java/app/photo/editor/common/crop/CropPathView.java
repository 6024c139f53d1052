package app.photo.editor.common.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Free-hand crop view. It draws the bitmap at its top left corner and, as the finger moves, the
 * traced outline over it. The traced points are kept in the static points list in view (and so
 * bitmap) coordinates, where FreeCropActivity reads them to cut the outline out.
 */
public class CropPathView extends View {

    /**
     * Static and shared, so the activity can read the trace without holding the view. A new view
     * or a new touch starts a new trace.
     */
    public static List<PointF> points = new ArrayList<>();

    public Bitmap bitmap;
    public Paint paint;

    public CropPathView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0f);
        paint.setColor(Color.WHITE);
        paint.setPathEffect(new DashPathEffect(new float[]{10.0f, 20.0f}, 0.0f));
        clearPoints();
    }

    /**
     * Forgets the traced outline.
     */
    public static void clearPoints() {
        // The shared list is cleared in place, so code already holding it sees it empty.
        points.clear();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The bitmap is drawn unscaled at 0,0, so touch coordinates are bitmap pixel coordinates.
        // A touch beyond the bitmap's size gives a point outside it.
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        Path path = new Path();
        // The first point starts the path and the rest join it in order. With no points nothing is
        // traced.
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                path.moveTo(points.get(i).x, points.get(i).y);
            } else {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch starts a new outline.
                clearPoints();
                points.add(new PointF(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_MOVE:
                points.add(new PointF(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_UP:
                // The outline is closed back to its first point, so the cut-out is the inside of
                // the loop.
                points.add(new PointF(event.getX(), event.getY()));
                // A tap with no MOVE leaves three points: the start, the end and the start again.
                points.add(new PointF(points.get(0).x, points.get(0).y));
                break;
            default:
                // Other actions, such as CANCEL or a second finger, are not taken and leave the
                // trace unclosed.
                return false;
        }
        invalidate();
        return true;
    }
}
