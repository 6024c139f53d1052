/*
 * Listens to a native banner started by AdManager.loadNativeBannerAd, either directly or as the
 * retry from NativeBannerRetryListener. After load it requests media. Once the media is
 * downloaded, it makes the card visible and has AdManager inflate the banner into the layout. An
 * error ends the attempt and leaves the card's visibility as it was.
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
 * Native banner listener that inflates the result into the provided view once downloaded.
 */
public class NativeBannerSimpleListener implements NativeAdListener {

    public final AdManager adManager;
    public final CardView cardView;
    public final NativeAdLayout adLayout;

    public NativeBannerSimpleListener(AdManager adManager, CardView cardView, NativeAdLayout adLayout) {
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
        // Skips the download when a later load has replaced nativeBannerAd, which is checked by
        // identity against the callback's ad.
        if (adManager.nativeBannerAd == null || adManager.nativeBannerAd != ad) {
            return;
        }
        adManager.nativeBannerAd.downloadMedia();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Ad failed to load; nothing to do
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e(adManager.logTag, "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(adManager.logTag, "Native ad finished downloading all assets.");
        // The card becomes visible before the ad view is added to the layout.
        cardView.setVisibility(View.VISIBLE);
        adManager.inflateNativeBannerAd(adManager.nativeBannerAd, adLayout);
    }
}
