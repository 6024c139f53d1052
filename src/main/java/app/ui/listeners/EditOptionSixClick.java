package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Applies an item from the third hair set, then closes the hair dialog.
 */
public class EditOptionSixClick implements View.OnClickListener {
    public final com.torvonor.editors.bikiniphotoeditor.HairAdapter3 adapter;
    public final int position;

    public EditOptionSixClick(com.torvonor.editors.bikiniphotoeditor.HairAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be a valid index in hairItems3, or this throws.
        adapter.owner.applyItem(adapter.owner.hairItems3[position]);
        adapter.owner.hairDialog.dismiss();
    }
}
