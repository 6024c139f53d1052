/*
 * Stand-in for the ad network client's Ad type (com.facebook.ads): the ad service cannot be had
 * here, so the app gets this small client that answers every load with "no fill".
 */
package com.facebook.ads;

/**
 * Any ad object; listeners receive the ad a callback is about.
 */
public interface Ad {
}
