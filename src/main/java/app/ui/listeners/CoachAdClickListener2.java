package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Back_Activity;
import com.torvonor.editors.bikiniphotoeditor.Start_Activity;

/**
 * Coach ad image 2 of the start screen: opens the promoted apps panel, as the ad icons of the
 * editor screens do.
 */
public class CoachAdClickListener2 implements View.OnClickListener {
    public final Start_Activity activity;

    public CoachAdClickListener2(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Back_Activity.class);
        intent.putExtra("panel", 3);
        activity.startActivity(intent);
    }
}
