/*
 * Stand-in for the ad network client's NativeAd (com.facebook.ads): the ad service cannot be had
 * here; every load is answered with "no fill" (see NativeAdBase).
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A native ad: title, body, media and call to action shown in the app's own layout.
 */
public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdBodyText() {
        return api.getAdBodyText();
    }

    public String getSponsoredTranslation() {
        return api.getSponsoredTranslation();
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        api.registerViewForInteraction(view, mediaView, iconView, clickableViews);
    }
}
