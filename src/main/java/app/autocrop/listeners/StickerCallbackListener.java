/*
 * Wires one sticker's callbacks back to the activity. It keeps a single sticker selected by
 * switching the activity's currentSticker and edit flags. A removal takes the bound sticker out of
 * the activity's container view.
 */
package app.autocrop.listeners;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class StickerCallbackListener implements StickerView2.StickerCallback {

    public final Addtextonimage activity;
    /**
     * The sticker this callback was created for. Removal always targets it, whatever sticker is
     * currently selected.
     */
    public final StickerView2 sticker;

    public StickerCallbackListener(Addtextonimage activity, StickerView2 sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onStickerRemoved() {
        // Removes only this listener's own sticker from the container, even when a different
        // sticker is current.
        Addtextonimage.getStickerContainer(activity).removeView(sticker);
    }

    @Override
    public void onStickerSelected(StickerView2 selected) {
        // currentSticker must be non-null here, since it is dereferenced without a check.
        activity.currentSticker.setInEdit(false);
        // A text sticker in edit mode leaves it too.
        if (Addtextonimage.activeSticker != null) {
            Addtextonimage.activeSticker.setInEdit(false);
        }
        // The newly selected sticker replaces the old one as current and is the only one placed in
        // edit mode.
        activity.currentSticker = selected;
        activity.currentSticker.setInEdit(true);
    }

    @Override
    public void onStickerDeselected(StickerView2 stickerView2) {
    }

}
