package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;
import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Opens the text editor after preparing the editor
 */
public class OpenTextEditorAfterSetupListener implements View.OnClickListener {
    public final edit_activity editor;

    public OpenTextEditorAfterSetupListener(edit_activity editor) {
        this.editor = editor;
    }

    /**
     * The setup step runs before the new screen starts, so it has to finish first.
     */
    @Override
    public void onClick(View v) {
        // Prepare the editor before leaving
        edit_activity.prepareForTextEditor(editor);
        
        // Open the text editor activity
        Intent i = new Intent(editor, Addtextonimage.class);
        // The editor stays on the back stack, so returning from the text screen resumes it.
        editor.startActivity(i);
    }
}
