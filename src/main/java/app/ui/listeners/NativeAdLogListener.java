/*
 * Receives native ad callbacks on behalf of an AdManager and logs each one under the manager's
 * tag. Two callbacks act: a loaded ad is inflated into the layout given at construction, and a
 * load error asks the manager to load again into that same layout.
 */
package app.ui.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/**
 * Listener for native ad events with logging capabilities
 */
public class NativeAdLogListener implements NativeAdListener {
    public final AdManager host;
    public final NativeAdLayout layout;

    public NativeAdLogListener(AdManager host, NativeAdLayout layout) {
        this.host = host;
        this.layout = layout;
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Every event, including normal ones, is logged at error level.
        Log.e(host.logTag, "Native ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e(host.logTag, "Native ad is loaded and ready to be displayed!");
        // Only the ad this manager is waiting for gets shown
        if (host.nativeAd == null || host.nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        host.inflateNativeAd(host.nativeAd, layout);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e(host.logTag, "Native ad failed to load: " + error.getErrorMessage());
        // Each failure starts another load into the same layout; no retry count is kept here.
        host.loadNativeAd(layout);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e(host.logTag, "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(host.logTag, "Native ad finished downloading all assets.");
    }
}
