/*
 * Stand-in for the ad network client's AdSize (com.facebook.ads): the ad service cannot be had
 * here.
 */
package com.facebook.ads;

/**
 * Size of a banner ad.
 */
public final class AdSize {

    /** Full-width banner, 50 dp high. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
