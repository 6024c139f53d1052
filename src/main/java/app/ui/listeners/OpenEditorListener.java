package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Select_frame;
import com.torvonor.editors.bikiniphotoeditor.edit_activity;
import com.torvonor.editors.bikiniphotoeditor.home_activity;

/**
 * Handles capture of frame view and opening the editor
 */
public class OpenEditorListener implements View.OnClickListener {
    public final Select_frame frame;

    public OpenEditorListener(Select_frame frame) {
        this.frame = frame;
    }

    /**
     * The bitmap goes into a static field before the editor starts, because the editor has no
     * other way to receive it.
     */
    @Override
    public void onClick(View view) {
        // Capture the frame view as a bitmap
        home_activity.selectedBitmap = frame.captureView(frame.frameLayout);

        // Open the editor activity
        Intent intent = new Intent(frame, edit_activity.class);
        // No extras are passed; the editor reads the static bitmap set just above.
        frame.startActivity(intent);
    }
}
