package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Applies the lip item at the given position, then closes the item dialog.
 */
public class EditOptionTenClick implements View.OnClickListener {
    public final com.torvonor.editors.bikiniphotoeditor.LipAdapter adapter;
    public final int position;

    public EditOptionTenClick(com.torvonor.editors.bikiniphotoeditor.LipAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be a valid index in lipItems, or this throws.
        adapter.owner.applyItem(adapter.owner.lipItems[position]);
        adapter.owner.itemDialog.dismiss();
    }
}
