package app.ui.listeners;

import com.torvonor.editors.bikiniphotoeditor.Save_ShareActivity;

/**
 * Shares the saved picture to Facebook, as ShareWhatsAppListener does for WhatsApp.
 */
public class FacebookShareListener extends ShareWhatsAppListener {

    public FacebookShareListener(Save_ShareActivity activity) {
        // Only the target package differs from ShareWhatsAppListener.
        super(activity, "com.facebook.katana");
    }
}
