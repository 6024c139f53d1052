/*
 * Deletes the image shown in the dialog, then rebuilds My_Creation's file, path and name arrays
 * from the activity's directory and puts a new two-column grid adapter on its RecyclerView. The
 * position comes from the owning ImageClickListener and indexes the path array as it was before
 * the rebuild. A media scanner broadcast is sent for the path whether or not the file existed, and
 * the dialog is closed last.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.torvonor.editors.bikiniphotoeditor.My_Creation;
import com.torvonor.editors.bikiniphotoeditor.R;

import java.io.File;

public class ImageDeleteListener implements View.OnClickListener {
    public final ImageClickListener owner;
    public final Dialog dialog;

    public ImageDeleteListener(ImageClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The path is read before the arrays are replaced, so owner.position still refers to the
        // list the user saw.
        File file = new File(My_Creation.getFilePaths(owner.adapter.activity)[owner.position]);
        if (file.exists()) {
            file.delete();
            // Shown only when the file existed.
            Snackbar snackbar = Snackbar.make(owner.adapter.activity.findViewById(R.id.layout), "Image Delete.....", Snackbar.LENGTH_LONG);
            ViewGroup view = (ViewGroup) snackbar.getView();
            // The message view is reached through the snackbar's first child so its text can be
            // made white.
            TextView tv = ((SnackbarContentLayout) view.getChildAt(0)).getMessageView();
            tv.setTextColor(Color.parseColor("#ffffff"));
            snackbar.show();
        }

        // Wrapping the file again gives the same path; the broadcast asks the media scanner to
        // rescan that path.
        owner.adapter.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(String.valueOf(file)))));

        // If directory is not a directory, the arrays keep their old contents, including the
        // deleted path.
        if (owner.adapter.activity.directory.isDirectory()) {
            My_Creation.setFiles(owner.adapter.activity, owner.adapter.activity.directory.listFiles());
            My_Creation.setFilePaths(owner.adapter.activity, new String[My_Creation.getFiles(owner.adapter.activity).length]);
            My_Creation.setFileNames(owner.adapter.activity, new String[My_Creation.getFiles(owner.adapter.activity).length]);
            // Paths and names are filled in listFiles order, index for index, so one file has the
            // same position in both arrays.
            for (int i = 0; i < My_Creation.getFiles(owner.adapter.activity).length; i++) {
                My_Creation.getFilePaths(owner.adapter.activity)[i] = My_Creation.getFiles(owner.adapter.activity)[i].getAbsolutePath();
                My_Creation.getFileNames(owner.adapter.activity)[i] = My_Creation.getFiles(owner.adapter.activity)[i].getName();
            }
        }
        // Both branches install a fresh adapter and layout manager; they differ only in whether
        // the no-image view is shown.
        if (My_Creation.getFiles(owner.adapter.activity).length != 0) {
            My_Creation.getNoImageView(owner.adapter.activity).setVisibility(View.GONE);
            // Built through the activity instance because ImageAdapter is an inner class of
            // My_Creation.
            My_Creation.ImageAdapter imageAdapter = owner.adapter.activity.new ImageAdapter();
            // Two columns.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            owner.adapter.activity.recyclerView.setLayoutManager(staggeredGridLayoutManager);
            owner.adapter.activity.recyclerView.setAdapter(imageAdapter);
        } else {
            My_Creation.getNoImageView(owner.adapter.activity).setVisibility(View.VISIBLE);
            My_Creation.ImageAdapter imageAdapter = owner.adapter.activity.new ImageAdapter();
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            owner.adapter.activity.recyclerView.setLayoutManager(staggeredGridLayoutManager);
            owner.adapter.activity.recyclerView.setAdapter(imageAdapter);
        }
        // Dismissed after the grid is replaced, so the list behind it already shows the new
        // contents.
        dialog.dismiss();
    }
}
