/*
 * Opens the system content picker for any image type with request code 123, and closes the picker
 * dialog, only when the home activity's gallery permission check returns true.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.home_activity;

public class GalleryPickClickListener implements View.OnClickListener {
    public final home_activity homeActivity;
    public final Dialog pickerDialog;

    public GalleryPickClickListener(home_activity activity, Dialog dialog){
        this.homeActivity = activity;
        this.pickerDialog = dialog;
    }


    public void onClick(View view) {
        if (this.homeActivity.checkGalleryPermission()) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            this.homeActivity.startActivityForResult(intent, 123);
            this.pickerDialog.dismiss();
        } else this.homeActivity.checkGalleryPermission();
    }

}
