/*
 * Moves edit mode to the sticker the user selects: the sticker that was active leaves edit mode,
 * and the selected one becomes the shared static active sticker.
 */
package app.autocrop.listeners;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class StickerSelectionListener implements StickerView.OperationListener {
    public final StickerView sticker;
    public final ConfirmTextClickListener owner;
    public StickerSelectionListener(ConfirmTextClickListener owner, StickerView sticker) {
        this.owner = owner;
        this.sticker = sticker;
    }

    @Override
    public void onStickerSelected(StickerView sticker) {
        // Reads the static activeSticker directly, so it must already hold a sticker when this
        // callback runs.
        Addtextonimage.activeSticker.setInEdit(false);
        // An image sticker in edit mode leaves it too.
        if (owner.activity.currentSticker != null) {
            owner.activity.currentSticker.setInEdit(false);
        }
        // The callback's argument is used here, not the sticker stored at construction.
        Addtextonimage.activeSticker = sticker;
        Addtextonimage.activeSticker.setInEdit(true);
    }
}
