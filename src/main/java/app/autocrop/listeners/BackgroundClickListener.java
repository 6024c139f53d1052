/*
 * Handles a click on one background tile. Tile 0 asks the activity to pick an image, gated on
 * checkPermissions. Any other tile loads a bundled asset image with Glide into the activity's
 * background view.
 */
package app.autocrop.listeners;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class BackgroundClickListener implements View.OnClickListener {

    public final Addtextonimage.BackgroundListener owner;
    /**
     * Tile index from the adapter. It selects both the branch and the asset file name.
     */
    public final int position;

    public BackgroundClickListener(Addtextonimage.BackgroundListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position == 0) {
            if (owner.activity.checkPermissions()) {
                owner.activity.pickBackgroundImage();
            } else {
                owner.activity.checkPermissions();
            }
        } else {
            Glide.with(owner.activity).load(Uri.parse("file:///android_asset/bg/bgs" + position + ".png")).into(Addtextonimage.getBackgroundImage(owner.activity));
        }
    }

}
