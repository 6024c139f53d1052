/*
 * Clears sticker edit mode on any touch of the overlay, the same way the canvas touch listener
 * does. It checks the static activeSticker and the activity's currentSticker separately for null.
 */
package app.autocrop.listeners;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class OverlayTouchListener implements View.OnTouchListener {

    public final Addtextonimage activity;

    public OverlayTouchListener(Addtextonimage activity) {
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
       // The event is not consumed, so the overlay's own touch handling continues.
       return false;
    }

}
