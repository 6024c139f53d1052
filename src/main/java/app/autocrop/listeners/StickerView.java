package app.autocrop.listeners;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A text sticker: an image sticker whose bitmap is given directly (the rendered text), with its
 * own selection listener.
 */
public class StickerView extends StickerView2 {

    public interface OperationListener {
        void onStickerSelected(StickerView v);
    }

    public OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        showBitmap(bitmap);
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void select() {
        // The base class tells its StickerCallback first. This listener is told after it. Either
        // one may be unset.
        super.select();
        if (operationListener != null) {
            operationListener.onStickerSelected(this);
        }
    }
}
