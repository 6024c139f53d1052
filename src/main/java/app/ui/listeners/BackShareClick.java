/*
 * Click handler that asks for permission through Back_Activity.requestPermission and leaves
 * sharing the banner image to BannerShareCallback once permission is granted.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Back_Activity;

public class BackShareClick implements View.OnClickListener {

    public final Back_Activity activity;

    public BackShareClick(Back_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Back_Activity.requestPermission(activity,new BannerShareCallback(this));
    }
}
