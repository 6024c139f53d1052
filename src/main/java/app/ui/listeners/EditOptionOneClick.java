/*
 * Click handler bound to one position of a TattooAdapter list; it adds the matching tattooImages
 * entry as a sticker and closes itemDialog.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

public class EditOptionOneClick implements View.OnClickListener {
    public final edit_activity.TattooAdapter adapter;
    public final int position;

    public EditOptionOneClick(edit_activity.TattooAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be a valid index in tattooImages, or this throws.
        adapter.owner.addSticker(adapter.owner.tattooImages[position]);
        // Runs after addSticker, so if that call throws the dialog stays open.
        adapter.owner.itemDialog.dismiss();
    }
}
