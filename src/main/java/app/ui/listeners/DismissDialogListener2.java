package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Dismisses the edit dialog.
 */
public class DismissDialogListener2 implements View.OnClickListener {

    public final edit_activity activity;

    public DismissDialogListener2(edit_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The itemDialog field must already be set on the activity before this listener is clicked.
        activity.itemDialog.dismiss();
    }
}
