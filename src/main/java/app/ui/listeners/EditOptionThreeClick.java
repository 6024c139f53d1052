package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Applies the glasses item at the given position, then closes the item dialog.
 */
public class EditOptionThreeClick implements View.OnClickListener {
    public final com.torvonor.editors.bikiniphotoeditor.GlassAdapter adapter;
    public final int position;

    public EditOptionThreeClick(com.torvonor.editors.bikiniphotoeditor.GlassAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be a valid index in glassItems, or this throws.
        adapter.owner.applyItem(adapter.owner.glassItems[position]);
        adapter.owner.itemDialog.dismiss();
    }
}
