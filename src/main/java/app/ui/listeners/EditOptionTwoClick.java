/*
 * Click handler bound to one position of a CrownAdapter list; it adds the matching crownImages
 * entry as a sticker and closes itemDialog.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

public class EditOptionTwoClick implements View.OnClickListener {
    public final edit_activity.CrownAdapter adapter;
    public final int position;

    public EditOptionTwoClick(edit_activity.CrownAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be a valid index in crownImages, or this throws.
        adapter.owner.addSticker(adapter.owner.crownImages[position]);
        // Runs after addSticker, so if that call throws the dialog stays open.
        adapter.owner.itemDialog.dismiss();
    }
}
