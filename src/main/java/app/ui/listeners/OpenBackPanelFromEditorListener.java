/*
 * Starts Back_Activity from the editor with the integer extra "panel" set to 3, the same extra
 * OpenBackPanelListener sends from Select_frame.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Back_Activity;
import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Opens the background panel from the editor
 */
public class OpenBackPanelFromEditorListener implements View.OnClickListener {
    public final edit_activity editor;

    public OpenBackPanelFromEditorListener(edit_activity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The editor serves as the Context for the intent and is not finished.
        Intent intent = new Intent(editor, Back_Activity.class);
        intent.putExtra("panel", 3);
        editor.startActivity(intent);
    }
}
