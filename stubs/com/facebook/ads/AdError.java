/*
 * Stand-in for the ad network client's AdError (com.facebook.ads): the ad service cannot be had
 * here, so every load is answered with NO_FILL.
 */
package com.facebook.ads;

/**
 * Why an ad did not load.
 */
public class AdError {

    /** No ad is available for the request. */
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
