/*
 * On click, fills the recycler view with a new Addtextonimage.ColorListener in a three-column
 * grid, replacing the previous adapter and layout.
 */
package app.autocrop.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class ShowSecondGridClickListener implements View.OnClickListener {
    public final Addtextonimage activity;
    public final RecyclerView gridView;

    public ShowSecondGridClickListener(Addtextonimage activity, RecyclerView gridView) {
        this.activity = activity;
        this.gridView = gridView;
    }

    @Override
    public void onClick(View view) {
        // This inner-class instance is passed to setAdapter, so it serves as the grid's
        // RecyclerView adapter, and a new one is made per click.
        Addtextonimage.ColorListener colorListener = activity.new ColorListener();
        // Three columns, and each click also installs a new layout manager.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        gridView.setLayoutManager(layoutManager);
        gridView.setAdapter(colorListener);
    }
}
