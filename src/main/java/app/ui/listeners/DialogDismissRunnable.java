/*
 * Posted by AdManager.showInterstitialOnInterval one second after it shows its progress dialog,
 * once the preloaded interstitial reports loaded.
 */
package app.ui.listeners;

import android.app.ProgressDialog;

/**
 * Dismisses the loading dialog and displays the preloaded interstitial.
 */
public class DialogDismissRunnable implements Runnable {

    public final AdManager adManager;
    public final ProgressDialog dialog;

    public DialogDismissRunnable(AdManager adManager, ProgressDialog dialog) {
        this.adManager = adManager;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        // Reads preloadedInterstitialAd as it stands when this runs, not when it was posted.
        adManager.preloadedInterstitialAd.show();
    }
}
