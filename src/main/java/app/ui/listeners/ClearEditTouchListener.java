package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Clears the focused sticker edit mode when the background is touched.
 */
public class ClearEditTouchListener implements View.OnTouchListener {

    public ClearEditTouchListener(edit_activity activity) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Touching the background leaves sticker edit mode; a null currentlySelectedSticker is
        // skipped.
        if (edit_activity.currentlySelectedSticker != null) {
            edit_activity.currentlySelectedSticker.setInEdit(false);
        }
        // Returning false leaves the touch unconsumed, so other handlers still receive it.
        return false;
    }
}
