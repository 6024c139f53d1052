/*
 * Closes the dialog that Addtextonimage.getDialog returns for the held activity when the attached
 * view is clicked, and keeps no other state.
 */
package app.autocrop.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Addtextonimage activity;

    public DismissDialogClickListener(Addtextonimage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Addtextonimage.getDialog(activity).dismiss();
    }
}
