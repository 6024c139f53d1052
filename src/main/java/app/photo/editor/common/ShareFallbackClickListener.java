package app.photo.editor.common;

import android.content.Intent;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.R;
import com.torvonor.editors.bikiniphotoeditor.home_activity;

/**
 * Share icon of the home screen when there is no promoted app to show: shares this app's store
 * link through the chooser.
 */
public class ShareFallbackClickListener implements View.OnClickListener {
    public final home_activity activity;

    public ShareFallbackClickListener(home_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Same text layout as ShareClickListener, but with this app's own name and package.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser lets the user pick any app that accepts plain text.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
