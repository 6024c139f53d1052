/*
 * Takes every touch on the canvas out of sticker edit mode. It clears both the shared static
 * activeSticker and the activity's currentSticker, each only when non-null.
 */
package app.autocrop.listeners;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class CanvasTouchListener implements View.OnTouchListener {

    public final Addtextonimage activity;

    public CanvasTouchListener(Addtextonimage activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (Addtextonimage.activeSticker != null) {
            Log.e("okk", "onTouch: touch");
            Addtextonimage.activeSticker.setInEdit(false);
        }
        if (activity.currentSticker != null) {
            Log.e("okk", "onTouch: touch");
            activity.currentSticker.setInEdit(false);
        }
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }

}
