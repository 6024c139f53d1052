package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Applies the lip item at the given position, then closes the item dialog.
 */
public class EditOptionTenClick implements View.OnClickListener {
    public final edit_activity.LipAdapter adapter;
    public final int position;

    public EditOptionTenClick(edit_activity.LipAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be a valid index in lipImages, or this throws.
        adapter.owner.addSticker(adapter.owner.lipImages[position]);
        adapter.owner.itemDialog.dismiss();
    }
}
