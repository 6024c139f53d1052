/*
 * Starts Back_Activity from the Select_frame screen, passing the integer extra "panel" with the
 * value 3.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Back_Activity;
import com.torvonor.editors.bikiniphotoeditor.Select_frame;

/**
 * Opens the background panel
 */
public class OpenBackPanelListener implements View.OnClickListener {
    public final Select_frame frame;

    public OpenBackPanelListener(Select_frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(frame, Back_Activity.class);
        // Key and value match what the editor's back-panel listener sends.
        intent.putExtra("panel", 3);
        frame.startActivity(intent);
    }
}
