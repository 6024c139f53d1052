/*
 * Takes both tracked stickers out of edit mode, prepares the activity for saving, and then opens
 * the save-and-share screen.
 */
package app.autocrop.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Save_ShareActivity;
import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class SaveShareClickListener implements View.OnClickListener {

    public final Addtextonimage activity;

    public SaveShareClickListener(Addtextonimage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both stickers are cleared before prepareForSave runs, so neither is still in edit mode
        // while the save is prepared.
        if (Addtextonimage.activeSticker != null) {
            Log.e("okk", "onTouch: touch");
            Addtextonimage.activeSticker.setInEdit(false);
        }
        if (activity.currentSticker != null) {
            Log.e("okk", "onTouch: touch");
            activity.currentSticker.setInEdit(false);
        }
        // Must run before the new activity starts, because the next screen is launched without
        // extras and relies on what this step leaves behind.
        Addtextonimage.prepareForSave(activity);
        Intent intent = new Intent(activity, Save_ShareActivity.class);
        activity.startActivity(intent);
    }

}
