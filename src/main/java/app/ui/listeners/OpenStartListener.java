/*
 * Dialog button handler that starts Start_Activity from Select_frame; the which argument is
 * ignored, so any button it is attached to leads to the start screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.torvonor.editors.bikiniphotoeditor.Select_frame;
import com.torvonor.editors.bikiniphotoeditor.Start_Activity;

/**
 * Handles navigation back to the Start_Activity
 */
public class OpenStartListener implements DialogInterface.OnClickListener {
    public final Select_frame frame;

    public OpenStartListener(Select_frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Navigate to start activity
        Intent intent = new Intent(frame, Start_Activity.class);
        // Select_frame is not finished here.
        frame.startActivity(intent);
    }
}
