/*
 * Passes the tapped tool's position to the activity's selectTool.
 */
package app.autocrop.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class ToolItemClickListener implements View.OnClickListener {

    public final Addtextonimage.ToolListener owner;
    /**
     * Tool index taken from the adapter at bind time.
     */
    public final int position;

    public ToolItemClickListener(Addtextonimage.ToolListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.activity.selectTool(position);
    }

}
