/*
 * Forwards a click on the attached view to the activity's closeEditor method, without looking at
 * which view was clicked.
 */
package app.autocrop.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class EditorActionClickListener implements View.OnClickListener {
    public final Addtextonimage activity;

    public EditorActionClickListener(Addtextonimage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeEditor();
    }
}
