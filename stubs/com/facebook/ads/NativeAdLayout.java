/*
 * Stand-in for the ad network client's NativeAdLayout (com.facebook.ads): the ad service cannot be
 * had here; this is a plain container for a native ad's views.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container that hosts a native ad's views.
 */
public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
