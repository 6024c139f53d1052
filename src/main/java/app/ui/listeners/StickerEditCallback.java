package app.ui.listeners;

import app.autocrop.listeners.StickerView2;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Handles sticker edit events: removes or selects stickers.
 */
public class StickerEditCallback implements StickerView2.StickerCallback {

    public final edit_activity activity;
    public final StickerView2 sticker;

    public StickerEditCallback(edit_activity activity, StickerView2 sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onStickerRemoved() {
        // Removing the view from the container is all it takes to delete a sticker.
        edit_activity.getStickerContainer(activity).removeView(sticker);
    }

    @Override
    public void onStickerSelected(StickerView2 sv) {
        // currentlySelectedSticker must be non-null here; the previous sticker leaves edit mode
        // before the new one enters it, so only one is in edit at a time.
        edit_activity.currentlySelectedSticker.setInEdit(false);
        edit_activity.currentlySelectedSticker = sv;
        edit_activity.currentlySelectedSticker.setInEdit(true);
    }

    @Override
    public void onStickerDeselected(StickerView2 sv) {
    }
}
