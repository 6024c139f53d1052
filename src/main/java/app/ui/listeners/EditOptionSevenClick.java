/*
 * Click handler bound to one position of a HairAdapter4 list; it adds the image at that position
 * in hairStyles4 as a sticker and closes hairDialog.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

public class EditOptionSevenClick implements View.OnClickListener {
    public final edit_activity.HairAdapter4 adapter;
    public final int position;

    public EditOptionSevenClick(edit_activity.HairAdapter4 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be a valid index in hairStyles4, or this throws.
        adapter.owner.addSticker(adapter.owner.hairStyles4[position]);
        // Runs after addSticker, so if that call throws the dialog stays open.
        adapter.owner.hairDialog.dismiss();
    }
}
