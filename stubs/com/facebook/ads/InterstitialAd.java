/*
 * Stand-in for the ad network client's InterstitialAd (com.facebook.ads): the ad service cannot be
 * had here. Calls go to an api proxy answered by com.facebook.ads.a.b.e_2, so a load is answered
 * with "no fill", isAdLoaded() stays false and show() shows nothing.
 */
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFallback;

/**
 * A full-screen ad that is loaded first and shown later.
 */
public class InterstitialAd implements Ad {

    /** This ad's api proxy; its answers come from e_2. */
    public final DynamicLoaderFallback.AdApi api = DynamicLoaderFallback.API.createAdApi(this);

    /**
     * Context and placementId are ignored, unlike the real InterstitialAd.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        api.setAdListener(listener);
    }

    public void loadAd() {
        api.loadAd();
    }

    public boolean isAdLoaded() {
        return api.isAdLoaded();
    }

    public boolean show() {
        return api.show();
    }
}
