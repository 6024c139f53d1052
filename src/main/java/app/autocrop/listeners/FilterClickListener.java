/*
 * Adds the chosen filter entry as a sticker and then closes the activity's picker dialog.
 */
package app.autocrop.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class FilterClickListener implements View.OnClickListener {

    public final Addtextonimage.FilterListener owner;
    public final int position;

    public FilterClickListener(Addtextonimage.FilterListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position must be a valid index into filterItems. An out-of-range value throws, and the
        // dialog stays open.
        Addtextonimage.addSticker(owner.activity, owner.activity.filterItems[position]);
        Addtextonimage.getPickerDialog(owner.activity).dismiss();
    }

}
