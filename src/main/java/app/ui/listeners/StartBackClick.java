/*
 * Click handler that forwards any click to the Start_Activity's onBackPressed, giving the view the
 * same effect as the system back action.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Start_Activity;

public class StartBackClick implements View.OnClickListener {

    public final Start_Activity activity;

    public StartBackClick(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
