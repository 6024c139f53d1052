/*
 * Stand-in for the ad network client's AdListener (com.facebook.ads): the ad service cannot be had
 * here; the stand-in only ever calls onError.
 */
package com.facebook.ads;

/**
 * Callbacks of one ad.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
