/*
 * Adds the chosen colour entry as a sticker and closes the shared picker dialog.
 */
package app.autocrop.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class ColorClickListener implements View.OnClickListener {

    public final Addtextonimage.ColorListener owner;
    public final int position;

    public ColorClickListener(Addtextonimage.ColorListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position indexes colorItems directly. It must be within that array's bounds, or the
        // lookup throws before the dialog is dismissed.
        Addtextonimage.addSticker(owner.activity, owner.activity.colorItems[position]);
        Addtextonimage.getPickerDialog(owner.activity).dismiss();
    }

}
