/*
 * Swipe-button listener that starts home_activity on each state change, whether active is true or
 * false. Start_Activity is not finished, so it stays on the back stack beneath the new screen.
 */
package app.ui.listeners;

import android.content.Intent;

import com.ebanx.swipebtn.OnStateChangeListener;
import com.torvonor.editors.bikiniphotoeditor.Start_Activity;
import com.torvonor.editors.bikiniphotoeditor.home_activity;

public class StartNavigateCallback implements OnStateChangeListener {
    public final Start_Activity activity;

    public StartNavigateCallback(Start_Activity activity) {
        this.activity = activity;
    }

    public void onStateChange(boolean active) {
        Intent intent = new Intent(activity, home_activity.class);
        activity.startActivity(intent);
    }
}
