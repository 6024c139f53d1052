package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Applies an item from the first hair set, then closes the hair dialog.
 */
public class EditOptionFourClick implements View.OnClickListener {
    public final com.torvonor.editors.bikiniphotoeditor.HairAdapter1 adapter;
    public final int position;

    public EditOptionFourClick(com.torvonor.editors.bikiniphotoeditor.HairAdapter1 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be a valid index in hairItems1, or this throws.
        adapter.owner.applyItem(adapter.owner.hairItems1[position]);
        adapter.owner.hairDialog.dismiss();
    }
}
