package app.ui.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
        // Without storage permission the request goes out with code 100; its grant
        // (onRequestPermissionsResult) does the capture and opens the text editor.
        if (ContextCompat.checkSelfPermission(editor, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(editor, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, edit_activity.storagePermissionRequestCode);
            return;
        }
        // Prepare the editor before leaving
        editor.captureEditedImage();
        
        // Open the text editor activity
        Intent i = new Intent(editor, Addtextonimage.class);
        // The editor stays on the back stack, so returning from the text screen resumes it.
        editor.startActivity(i);
    }
}
