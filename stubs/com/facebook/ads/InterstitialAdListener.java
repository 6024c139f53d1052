/*
 * Stand-in for the ad network client's InterstitialAdListener (com.facebook.ads): the ad service
 * cannot be had here.
 */
package com.facebook.ads;

/**
 * Callbacks of an interstitial, with its display and dismissal.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
