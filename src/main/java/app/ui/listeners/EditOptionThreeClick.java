/*
 * Click handler bound to one position of a GlassAdapter list; it adds the image at that position
 * in glassImages as a sticker and closes itemDialog.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

public class EditOptionThreeClick implements View.OnClickListener {
    public final edit_activity.GlassAdapter adapter;
    public final int position;

    public EditOptionThreeClick(edit_activity.GlassAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be a valid index in glassImages, or this throws.
        adapter.owner.addSticker(adapter.owner.glassImages[position]);
        // Runs after addSticker, so if that call throws the dialog stays open.
        adapter.owner.itemDialog.dismiss();
    }
}
