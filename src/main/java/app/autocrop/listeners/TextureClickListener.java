/*
 * Adds the tapped texture entry as a sticker and then dismisses the activity's picker dialog.
 */
package app.autocrop.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class TextureClickListener implements View.OnClickListener {

    public final Addtextonimage.TextureListener owner;
    public final int position;

    public TextureClickListener(Addtextonimage.TextureListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position must be a valid index into textureItems. Otherwise the lookup throws and the
        // dialog stays open.
        Addtextonimage.addSticker(owner.activity, owner.activity.textureItems[position]);
        Addtextonimage.getPickerDialog(owner.activity).dismiss();
    }

}
