/*
 * Stand-in for the ad network client's AdOptionsView (com.facebook.ads): the ad service cannot be
 * had here; this is a plain, empty view.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * The ad-choices mark placed next to a native ad.
 */
public class AdOptionsView extends View {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
