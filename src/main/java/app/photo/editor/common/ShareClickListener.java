package app.photo.editor.common;

import android.content.Intent;
import android.view.View;

import app.data.model.StickerRecord;

import com.torvonor.editors.bikiniphotoeditor.home_activity;

/**
 * Share icon of the home screen while it shows the first promoted app: shares that app's store
 * link through the chooser.
 */
public class ShareClickListener implements View.OnClickListener {
    public final home_activity activity;

    public ShareClickListener(home_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click throws if the list is empty or its first entry is not a StickerRecord.
        StickerRecord record = (StickerRecord) home_activity.getApps(activity).get(0);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The app name goes on the first line and its store link on the second. Package a.b gives
        // "...details?id=a.b".
        intent.putExtra(Intent.EXTRA_TEXT, record.appName + "\nhttps://play.google.com/store/apps/details?id=" + record.packageName);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
