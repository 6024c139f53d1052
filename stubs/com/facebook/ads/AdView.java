/*
 * Stand-in for the ad network client's AdView (com.facebook.ads): the ad service cannot be had
 * here, so the banner is an empty layout (no height while nothing is filled). Calls go to an api
 * proxy answered by com.facebook.ads.a.b.e_2, so a load is answered with "no fill".
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFallback;

/**
 * A banner ad view; it stays empty, so it takes no room in its container.
 */
public class AdView extends RelativeLayout implements Ad {

    /** This ad's api proxy; its answers come from e_2. */
    public final DynamicLoaderFallback.AdApi api = DynamicLoaderFallback.API.createAdApi(this);

    /**
     * placementId and adSize are ignored, unlike the real AdView.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        api.setAdListener(listener);
    }

    public void loadAd() {
        api.loadAd();
    }
}
