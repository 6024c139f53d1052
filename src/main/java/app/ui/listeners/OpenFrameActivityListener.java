/*
 * Starts the Select_frame activity from the editor with an explicit intent that carries no extras.
 * The editor is not finished, so it remains beneath the new screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Select_frame;
import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Navigates to the Select_frame activity to choose a frame.
 */
public class OpenFrameActivityListener implements View.OnClickListener {

    public final edit_activity activity;

    public OpenFrameActivityListener(edit_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Select_frame.class);
        activity.startActivity(intent);
    }
}
