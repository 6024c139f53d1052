/*
 * Stand-in for the swipe-button library's state listener (the library is not served by a
 * registry this build reaches). Called when the swipe button turns on or off.
 */
package com.ebanx.swipebtn;

public interface OnStateChangeListener {
    void onStateChange(boolean active);
}
