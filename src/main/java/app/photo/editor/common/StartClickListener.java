package app.photo.editor.common;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.home_activity;

/**
 * Start button of the home screen: asks where the photo comes from (camera or gallery).
 */
public class StartClickListener implements View.OnClickListener {
    public final home_activity activity;

    public StartClickListener(home_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog makes the camera or gallery choice; this listener only opens it.
        activity.showImageSourceDialog();
    }
}
