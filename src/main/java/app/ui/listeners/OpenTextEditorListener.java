package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;
import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Opens the text editor activity
 */
public class OpenTextEditorListener implements View.OnClickListener {
    public final edit_activity editor;

    public OpenTextEditorListener(edit_activity editor) {
        this.editor = editor;
    }

    /**
     * The overlay is hidden before leaving so it is already gone when the editor is shown again.
     */
    @Override
    public void onClick(View v) {
        // Hide the overlay view
        edit_activity.addFrame.setVisibility(View.GONE);
        
        // Open the text editor activity
        Intent i = new Intent(editor, Addtextonimage.class);
        // The editor stays on the back stack, so returning from the text screen resumes it.
        editor.startActivity(i);
    }
}
