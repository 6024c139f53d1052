/*
 * Click handler bound to one position of a HairAdapter3 list; it adds the matching hairStyles3
 * image as a sticker and closes hairDialog.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

public class EditOptionSixClick implements View.OnClickListener {
    public final edit_activity.HairAdapter3 adapter;
    public final int position;

    public EditOptionSixClick(edit_activity.HairAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be a valid index in hairStyles3, or this throws.
        adapter.owner.addSticker(adapter.owner.hairStyles3[position]);
        // Runs after addSticker, so if that call throws the dialog stays open.
        adapter.owner.hairDialog.dismiss();
    }
}
