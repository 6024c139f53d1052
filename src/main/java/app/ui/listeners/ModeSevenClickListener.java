package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Switches the editor to mode 7
 */
public class ModeSevenClickListener implements View.OnClickListener {
    public final edit_activity editor;

    public ModeSevenClickListener(edit_activity editor) {
        this.editor = editor;
    }

    /**
     * The static mode is set first, because the apply call reads it; swapping the two lines would
     * apply the old mode.
     */
    @Override
    public void onClick(View v) {
        // Set mode to 7
        edit_activity.category = 7;
        // Apply the selected mode
        editor.showItemDialog();
    }
}
