package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Applies the eye item at the given position, then closes the item dialog.
 */
public class EyeItemListener implements View.OnClickListener {
    public final edit_activity.EyeAdapter adapter;
    public final int position;

    public EyeItemListener(edit_activity.EyeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be a valid index in eyeImages, or this throws.
        adapter.owner.addSticker(adapter.owner.eyeImages[position]);
        // The dialog is dismissed only after the sticker is added. If adding throws, the dialog
        // stays open.
        adapter.owner.itemDialog.dismiss();
    }
}
