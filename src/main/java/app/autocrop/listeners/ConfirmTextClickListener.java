/*
 * Turns text typed into a dialog into a movable sticker when the confirm button is pressed. The
 * text view's drawing is wrapped in an ImageView, captured and processed into the shared static
 * Addtextonimage.stickerBitmap, and then handed to a new StickerView in the sticker container. The
 * sticker's selection callback points back to this listener, which gives it a path to the
 * activity.
 */
package app.autocrop.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class ConfirmTextClickListener implements View.OnClickListener {
    public final Addtextonimage activity;
    public final TextView inputText;
    public final Dialog dialog;

    public ConfirmTextClickListener(Addtextonimage activity, TextView inputText, Dialog dialog) {
        this.activity = activity;
        this.inputText = inputText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Empty text does nothing and leaves the dialog open.
        if(!inputText.getText().toString().isEmpty()) {
            ImageView imageView = new ImageView(activity);
            // Builds the cache first so getDrawingCache has a bitmap of the text as currently
            // drawn to return.
            inputText.buildDrawingCache();
            imageView.setImageBitmap(inputText.getDrawingCache());

            Addtextonimage.stickerBitmap = Addtextonimage.captureView(imageView);
            Addtextonimage.stickerBitmap = activity.processBitmap(Addtextonimage.stickerBitmap);
            StickerView sticker = new StickerView(activity);
            sticker.setBitmap(Addtextonimage.stickerBitmap);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            Addtextonimage.getStickerContainer(activity).addView(sticker, layoutParams);

            Addtextonimage.addSticker(activity, sticker);
            sticker.setOperationListener(new StickerSelectionListener(this, sticker));

            // The dialog closes only after the sticker is added and registered.
            dialog.dismiss();
        }
    }
}
