/*
 * Click handler bound to one position of a HairAdapter2 list; it adds the matching hairStyles2
 * image as a sticker and closes hairDialog.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

public class EditOptionFiveClick implements View.OnClickListener {
    public final edit_activity.HairAdapter2 adapter;
    public final int position;

    public EditOptionFiveClick(edit_activity.HairAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be a valid index in hairStyles2, or this throws.
        adapter.owner.addSticker(adapter.owner.hairStyles2[position]);
        // Runs after addSticker, so if that call throws the dialog stays open.
        adapter.owner.hairDialog.dismiss();
    }
}
