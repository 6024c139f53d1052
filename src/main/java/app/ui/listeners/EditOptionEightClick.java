package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Applies an item from the fifth hair set, then closes the hair dialog.
 */
public class EditOptionEightClick implements View.OnClickListener {
    public final com.torvonor.editors.bikiniphotoeditor.HairAdapter5 adapter;
    public final int position;

    public EditOptionEightClick(com.torvonor.editors.bikiniphotoeditor.HairAdapter5 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be a valid index in hairItems5, or this throws.
        adapter.owner.applyItem(adapter.owner.hairItems5[position]);
        adapter.owner.hairDialog.dismiss();
    }
}
