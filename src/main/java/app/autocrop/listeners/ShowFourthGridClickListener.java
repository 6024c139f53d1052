/*
 * On click, fills the recycler view with a new Addtextonimage.FilterListener in a three-column
 * grid, replacing the previous adapter and layout.
 */
package app.autocrop.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class ShowFourthGridClickListener implements View.OnClickListener {
    public final Addtextonimage activity;
    public final RecyclerView gridView;

    public ShowFourthGridClickListener(Addtextonimage activity, RecyclerView gridView) {
        this.activity = activity;
        this.gridView = gridView;
    }

    @Override
    public void onClick(View view) {
        // This inner-class instance is passed to setAdapter, so it acts as the grid's RecyclerView
        // adapter, and a new one is made per click.
        Addtextonimage.FilterListener filterListener = activity.new FilterListener();
        // Three columns, and each click also replaces the layout manager.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        gridView.setLayoutManager(layoutManager);
        gridView.setAdapter(filterListener);
    }
}
