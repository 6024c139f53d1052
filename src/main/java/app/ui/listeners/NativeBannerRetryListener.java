/*
 * Listens to the native banner started by AdManager.loadNativeBannerWithRetry. Loading runs in two
 * stages: onAdLoaded requests media, then onMediaDownloaded reveals the card and has AdManager
 * inflate the ad into the layout. On error it calls AdManager.loadNativeBannerAd, which replaces
 * nativeBannerAd and attaches a NativeBannerSimpleListener. Because that listener does nothing on
 * error, a failure leads to at most one further attempt.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/**
 * Native banner listener with retry logic: if an error occurs, another ad
 * load is triggered. Once media is downloaded, the view is inflated and shown.
 */
public class NativeBannerRetryListener implements NativeAdListener {

    public final AdManager adManager;
    public final CardView cardView;
    public final NativeAdLayout adLayout;

    public NativeBannerRetryListener(AdManager adManager, CardView cardView, NativeAdLayout adLayout) {
        this.adManager = adManager;
        this.cardView = cardView;
        this.adLayout = adLayout;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e(adManager.logTag, "Native ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e(adManager.logTag, "Native ad is loaded and ready to be displayed!");
        // Compares by identity, so callbacks from an ad that a later load has since replaced in
        // nativeBannerAd do not start a download.
        if (adManager.nativeBannerAd == null || adManager.nativeBannerAd != ad) {
            return;
        }
        adManager.nativeBannerAd.downloadMedia();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // The retry reuses the same layout and card, which keeps the eventual banner in the same
        // place.
        adManager.loadNativeBannerAd(adLayout, cardView);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e(adManager.logTag, "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(adManager.logTag, "Native ad finished downloading all assets.");
        cardView.setVisibility(View.VISIBLE);
        // Inflates the current nativeBannerAd field, not the ad passed to this callback.
        adManager.inflateNativeBannerAd(adManager.nativeBannerAd, adLayout);
    }
}
