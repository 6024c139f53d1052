/*
 * Posted one second after InterstitialLoadListener.onAdLoaded shows the loading dialog. It reaches
 * both the dialog and the ad through the listener's AdManager.
 */
package app.ui.listeners;

/**
 * Dismisses the loading dialog and then shows the loaded interstitial.
 */
public class InterstitialDelayRunnable implements Runnable {

    public final InterstitialLoadListener owner;

    public InterstitialDelayRunnable(InterstitialLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.adManager.loadingDialog.isShowing() && owner.adManager.loadingDialog != null) {
            owner.adManager.loadingDialog.dismiss();
        }
        // Shows whatever interstitialAd holds when this runs.
        owner.adManager.interstitialAd.show();
    }
}
