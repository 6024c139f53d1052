/*
 * Stand-in for the ad network client's NativeBannerAd (com.facebook.ads): the ad service cannot be
 * had here; every load is answered with "no fill" (see NativeAdBase).
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A native banner: a native ad with an icon and no media view.
 */
public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
        api.registerViewForInteraction(view, iconView, clickableViews);
    }
}
