/*
 * Shows one saved image full screen in a dialog when a grid item is clicked. It then wires the
 * dialog's back, delete, share and wallpaper buttons to listeners that hold this object, the
 * dialog and, for share and wallpaper, the decoded bitmap.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.torvonor.editors.bikiniphotoeditor.My_Creation;
import com.torvonor.editors.bikiniphotoeditor.R;

public class ImageClickListener implements View.OnClickListener {
    public final My_Creation.ImageAdapter adapter;
    /**
     * Index into My_Creation's file path array, fixed when the listener is built; the delete
     * listener reads it too.
     */
    public final int position;

    public ImageClickListener(My_Creation.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(adapter.activity, R.style.FullScreenDialogStyle);
        final View dLayout = adapter.activity.getLayoutInflater().inflate(R.layout.click_to_show, null);
        dialog.setContentView(dLayout);
        ImageView image = dLayout.findViewById(R.id.img);
        // Decoded again each time the dialog opens; decodeFile returns null if the file cannot be
        // decoded, and that null is passed to the image view and to the share and wallpaper
        // listeners.
        final Bitmap bitmap = BitmapFactory.decodeFile(My_Creation.getFilePaths(adapter.activity)[position]);
        image.setImageBitmap(bitmap);

        ImageView delete = dLayout.findViewById(R.id.delete);
        ImageView share = dLayout.findViewById(R.id.share);
        ImageView setwall = dLayout.findViewById(R.id.wallpaper);
        ImageView back = dLayout.findViewById(R.id.back);

        back.setOnClickListener(new DialogDismissClickListener(this, dialog));
        delete.setOnClickListener(new ImageDeleteListener(this, dialog));
        share.setOnClickListener(new ShareImageListener2(this, dialog, bitmap));
        setwall.setOnClickListener(new SetWallpaperListener(this, dialog, bitmap));
        dialog.show();
    }
}
