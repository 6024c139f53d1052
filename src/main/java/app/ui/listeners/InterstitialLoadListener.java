/*
 * Receives callbacks for the interstitial started by AdManager.loadInterstitialAd. Failures,
 * display, dismissal, clicks and impressions are only logged. On load, it stores a non-cancelable
 * progress dialog in the shared AdManager.loadingDialog field. It then posts
 * InterstitialDelayRunnable one second later, and that runnable dismisses the dialog and shows the
 * ad.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Handles interstitial ad callbacks: shows a progress dialog and then
 * displays the fully loaded interstitial.
 */
public class InterstitialLoadListener implements InterstitialAdListener {

    public final AdManager adManager;

    public InterstitialLoadListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("aaa", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("aaa", "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("aaa", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            // Replacing loadingDialog drops the handle to any earlier dialog, so
            // dismissLoadingDialog and the runnable reach only the latest one.
            adManager.loadingDialog = new ProgressDialog(adManager.context);
            adManager.loadingDialog.setMessage("Please wait ad is loading");
            adManager.loadingDialog.setIndeterminate(true);
            adManager.loadingDialog.setCancelable(false);
            adManager.loadingDialog.show();
            // new Handler() binds to the calling thread's looper. An exception anywhere in this
            // block is swallowed, and if it happens before postDelayed the ad is not shown.
            new Handler().postDelayed(new InterstitialDelayRunnable(this), 1000L);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("aaa", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("aaa", "Interstitial ad impression logged!");
    }
}
