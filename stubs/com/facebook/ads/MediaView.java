/*
 * Stand-in for the ad network client's MediaView (com.facebook.ads): the ad service cannot be had
 * here; this is a plain view where a native ad's media would go.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Where a native ad's image or video is shown.
 */
public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
