/*
 * Click handler bound to one position of a HairAdapter6 list; it adds the matching hairStyles6
 * image as a sticker and closes hairDialog.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

public class EditOptionNineClick implements View.OnClickListener {
    public final edit_activity.HairAdapter6 adapter;
    public final int position;

    public EditOptionNineClick(edit_activity.HairAdapter6 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be a valid index in hairStyles6, or this throws.
        adapter.owner.addSticker(adapter.owner.hairStyles6[position]);
        // Runs after addSticker, so if that call throws the dialog stays open.
        adapter.owner.hairDialog.dismiss();
    }
}
