package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Back_Activity;

/**
 * Exit button of the back screen: closes every screen of the app.
 */
public class ExitClickListener implements View.OnClickListener {
    public final Back_Activity activity;

    public ExitClickListener(Back_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finishAffinity finishes this activity and the ones below it in the task that share its
        // affinity.
        activity.finishAffinity();
    }
}
