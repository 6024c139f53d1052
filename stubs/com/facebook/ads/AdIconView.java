/*
 * Stand-in for the ad network client's AdIconView (com.facebook.ads): the ad service cannot be had
 * here; this is a plain view where a native ad's icon would go.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Where a native ad's icon is shown.
 */
public class AdIconView extends View {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
