/*
 * Click handler bound to one position of a HairAdapter1 list; it adds the matching hairStyles1
 * image as a sticker and closes hairDialog.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

public class EditOptionFourClick implements View.OnClickListener {
    public final edit_activity.HairAdapter1 adapter;
    public final int position;

    public EditOptionFourClick(edit_activity.HairAdapter1 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be a valid index in hairStyles1, or this throws.
        adapter.owner.addSticker(adapter.owner.hairStyles1[position]);
        // Runs after addSticker, so if that call throws the dialog stays open.
        adapter.owner.hairDialog.dismiss();
    }
}
