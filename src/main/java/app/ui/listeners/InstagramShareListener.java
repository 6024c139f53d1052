package app.ui.listeners;

import com.torvonor.editors.bikiniphotoeditor.Save_ShareActivity;

/**
 * Shares the saved picture to Instagram, as ShareWhatsAppListener does for WhatsApp.
 */
public class InstagramShareListener extends ShareWhatsAppListener {

    public InstagramShareListener(Save_ShareActivity activity) {
        // Only the target package differs from ShareWhatsAppListener.
        super(activity, "com.instagram.android");
    }
}
