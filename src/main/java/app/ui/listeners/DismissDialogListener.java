package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Listener that simply dismisses the dialog
 */
public class DismissDialogListener implements View.OnClickListener {
    public final edit_activity editor;

    public DismissDialogListener(edit_activity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Throws if the editor's hairDialog is still null, so this listener must only be attached once
        // the dialog exists.
        editor.hairDialog.dismiss();
    }
}
