/*
 * Click handler that calls showHairDialog on the editor activity it was built with.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Runs the editor's edit action.
 */
public class EditActionClickListener implements View.OnClickListener {

    public final edit_activity activity;

    public EditActionClickListener(edit_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showHairDialog();
    }
}
