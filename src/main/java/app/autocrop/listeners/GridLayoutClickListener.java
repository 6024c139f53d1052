/*
 * Swaps the given RecyclerView over to the sticker list, laid out in a three-column grid.
 */
package app.autocrop.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class GridLayoutClickListener implements View.OnClickListener {

    public final Addtextonimage activity;
    public final RecyclerView recyclerView;

    public GridLayoutClickListener(Addtextonimage activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {
        // A new inner-class adapter is created on every click. The qualified activity.new form is
        // needed because StickerAdapter belongs to an Addtextonimage instance.
        Addtextonimage.StickerAdapter stickerAdapter = activity.new StickerAdapter();
        // Three columns per row. For example, 10 stickers fill 4 rows, with a single item in the
        // last.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(stickerAdapter);
    }

}
