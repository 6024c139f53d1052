package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Sets the editor's mode to 3 and then lets the activity react to it.
 */
public class EditModeThreeClick implements View.OnClickListener {
    public final edit_activity editActivity;

    public EditModeThreeClick(edit_activity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View view) {
        // The mode must be set before showItemDialog, which reads it.
        edit_activity.category = 3;
        editActivity.showItemDialog();
    }
}
