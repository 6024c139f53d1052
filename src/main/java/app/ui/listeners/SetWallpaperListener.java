/*
 * Sets the bitmap decoded by ImageClickListener as the device wallpaper through WallpaperManager
 * after closing the dialog, then shows a white-text snackbar on the activity's layout view. An
 * IOException from setBitmap is printed and no snackbar appears.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.torvonor.editors.bikiniphotoeditor.R;

import java.io.IOException;

public class SetWallpaperListener implements View.OnClickListener {
    public final ImageClickListener owner;
    public final Dialog dialog;
    public final Bitmap bitmap;

    public SetWallpaperListener(ImageClickListener owner, Dialog dialog, Bitmap bitmap) {
        this.owner = owner;
        this.dialog = dialog;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the wallpaper call, so it closes even when setting the
        // wallpaper fails.
        dialog.dismiss();
        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(owner.adapter.activity);
        try {
            myWallpaperManager.setBitmap(bitmap);
            // Reached only when setBitmap did not throw.
            Snackbar snackbar = Snackbar.make(owner.adapter.activity.findViewById(R.id.layout), "Wallpaper Set.........", Snackbar.LENGTH_LONG);
            ViewGroup view = (ViewGroup) snackbar.getView();
            // The text color is set on the message view taken from the snackbar's first child
            // layout.
            TextView tv = ((SnackbarContentLayout) view.getChildAt(0)).getMessageView();
            tv.setTextColor(Color.parseColor("#ffffff"));
            snackbar.show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
