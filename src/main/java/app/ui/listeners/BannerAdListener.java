/*
 * Logs banner ad callbacks under the tag "aa" and keeps no state; the AdManager passed to its
 * constructor is not stored.
 */
package app.ui.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class BannerAdListener implements AdListener {

    public BannerAdListener(AdManager adManager) {}

    @Override
    public void onError(Ad ad, AdError adError) {
        // A load failure is only logged here, and this listener starts no new request.
        Log.e("aa", "onError: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("aa", "onAdLoaded: aaaa");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("aa", "onAdLoaded: bbb");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("aa", "onAdLoaded: cc");
    }
}
