/*
 * Attached by AdManager.showInterstitialOnInterval to the preloaded interstitial so its callbacks
 * are accepted and ignored. Showing is driven instead by a later call to that method checking
 * isAdLoaded.
 */
package app.ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * No-op interstitial ad listener for the preloaded interstitial.
 */
public class EmptyInterstitialListener implements InterstitialAdListener {

    /**
     * The AdManager argument is not kept.
     */
    public EmptyInterstitialListener(AdManager adManager) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
