/*
 * On click, gives the recycler view a new Addtextonimage.FirstGridAdapter and a three-column grid
 * layout, replacing whatever adapter and layout it showed before.
 */
package app.autocrop.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class ShowFirstGridClickListener implements View.OnClickListener {
    public final Addtextonimage activity;
    public final RecyclerView gridView;

    public ShowFirstGridClickListener(Addtextonimage activity, RecyclerView gridView) {
        this.activity = activity;
        this.gridView = gridView;
    }

    @Override
    public void onClick(View view) {
        // A fresh inner-class instance is built through activity.new on every click, so it is
        // bound to this activity.
        Addtextonimage.FirstGridAdapter firstGridAdapter = activity.new FirstGridAdapter();
        // Three columns, and each click also installs a new layout manager.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        gridView.setLayoutManager(layoutManager);
        gridView.setAdapter(firstGridAdapter);
    }
}
