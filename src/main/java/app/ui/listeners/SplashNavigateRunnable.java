/*
 * Chooses the screen after the splash: Start_Activity when Splashactivity.isNetworkAvailable
 * reports a connection, and home_activity otherwise.
 */
package app.ui.listeners;

import android.content.Intent;

import com.torvonor.editors.bikiniphotoeditor.Splashactivity;
import com.torvonor.editors.bikiniphotoeditor.Start_Activity;
import com.torvonor.editors.bikiniphotoeditor.home_activity;

/**
 * Navigates to the appropriate next screen based on network availability.
 */
public class SplashNavigateRunnable implements Runnable {

    public final Splashactivity splash;

    public SplashNavigateRunnable(Splashactivity splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        if (Splashactivity.isNetworkAvailable(splash)) {
            Intent intent = new Intent(splash, Start_Activity.class);
            splash.startActivity(intent);
            // Both branches finish the splash, so back navigation from the next screen does not
            // return to it.
            splash.finish();
        } else {
            splash.startActivity(new Intent(splash, home_activity.class));
            splash.finish();
        }
    }
}
