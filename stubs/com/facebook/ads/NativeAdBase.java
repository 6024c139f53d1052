/*
 * Stand-in for the ad network client's NativeAdBase (com.facebook.ads): the ad service cannot be
 * had here. Every call goes to this ad's api proxy, which com.facebook.ads.a.b.e_2 answers: the
 * listener is recorded, a load is answered with "no fill", and the ad holds no content.
 */
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFallback;

/**
 * What native ads and native banner ads have in common.
 */
public abstract class NativeAdBase implements Ad {

    /** This ad's api proxy; its answers come from e_2. */
    public final DynamicLoaderFallback.AdApi api = DynamicLoaderFallback.API.createAdApi(this);

    /**
     * Context and placementId are ignored, unlike the real client.
     */
    public NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        api.setAdListener(listener);
    }

    public void loadAd() {
        api.loadAd();
    }

    public void downloadMedia() {
        api.downloadMedia();
    }

    public void unregisterView() {
        api.unregisterView();
    }

    public String getAdvertiserName() {
        return api.getAdvertiserName();
    }

    public String getAdSocialContext() {
        return api.getAdSocialContext();
    }

    public String getAdCallToAction() {
        return api.getAdCallToAction();
    }

    public boolean hasCallToAction() {
        return api.hasCallToAction();
    }
}
