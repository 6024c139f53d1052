package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Applies the tattoo item at the given position, then closes the item dialog.
 */
public class EditOptionOneClick implements View.OnClickListener {
    public final com.torvonor.editors.bikiniphotoeditor.TattooAdapter adapter;
    public final int position;

    public EditOptionOneClick(com.torvonor.editors.bikiniphotoeditor.TattooAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be a valid index in tattooItems, or this throws.
        adapter.owner.applyItem(adapter.owner.tattooItems[position]);
        adapter.owner.itemDialog.dismiss();
    }
}
