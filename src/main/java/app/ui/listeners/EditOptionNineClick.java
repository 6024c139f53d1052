package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Applies an item from the sixth hair set, then closes the hair dialog.
 */
public class EditOptionNineClick implements View.OnClickListener {
    public final com.torvonor.editors.bikiniphotoeditor.HairAdapter6 adapter;
    public final int position;

    public EditOptionNineClick(com.torvonor.editors.bikiniphotoeditor.HairAdapter6 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be a valid index in hairItems6, or this throws.
        adapter.owner.applyItem(adapter.owner.hairItems6[position]);
        adapter.owner.hairDialog.dismiss();
    }
}
