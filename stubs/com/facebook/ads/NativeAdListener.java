/*
 * Stand-in for the ad network client's NativeAdListener (com.facebook.ads): the ad service cannot
 * be had here.
 */
package com.facebook.ads;

/**
 * Callbacks of a native ad, with the media download.
 */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
