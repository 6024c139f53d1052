/*
 * Adds the chosen font-grid entry as a sticker and then closes the shared picker dialog.
 */
package app.autocrop.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class FontClickListener implements View.OnClickListener {

    public final Addtextonimage.FirstGridAdapter owner;
    public final int position;

    public FontClickListener(Addtextonimage.FirstGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position indexes firstGridItems. It must lie within that array's bounds, or the lookup
        // throws before dismissal.
        Addtextonimage.addSticker(owner.activity, owner.activity.firstGridItems[position]);
        Addtextonimage.getPickerDialog(owner.activity).dismiss();
    }

}
