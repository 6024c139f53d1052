/*
 * Adds the tapped sticker entry to the canvas and closes the shared picker dialog.
 */
package app.autocrop.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class StickerClickListener implements View.OnClickListener {

    public final Addtextonimage.StickerAdapter owner;
    public final int position;

    public StickerClickListener(Addtextonimage.StickerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position indexes stickerItems. It must be in bounds, or the call throws before the
        // dialog is dismissed.
        Addtextonimage.addSticker(owner.activity, owner.activity.stickerItems[position]);
        Addtextonimage.getPickerDialog(owner.activity).dismiss();
    }

}
