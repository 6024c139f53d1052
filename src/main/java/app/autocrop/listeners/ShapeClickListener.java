package app.autocrop.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

/**
 * Adds the tapped item from the fifth grid as a sticker and closes the picker.
 */
public class ShapeClickListener implements View.OnClickListener {

    public final Addtextonimage.FifthGridAdapter owner;
    public final int position;

    public ShapeClickListener(Addtextonimage.FifthGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position must be a valid index into fifthGridItems.
        Addtextonimage.addSticker(owner.activity, owner.activity.fifthGridItems[position]);
        Addtextonimage.getPickerDialog(owner.activity).dismiss();
    }

}
