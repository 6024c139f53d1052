package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Sets the editor's selected mode to 1 and applies it.
 */
public class ModeClickListener implements View.OnClickListener {

    public final edit_activity activity;

    public ModeClickListener(edit_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The mode must be set before showItemDialog reads it.
        edit_activity.category = 1;
        activity.showItemDialog();
    }
}
