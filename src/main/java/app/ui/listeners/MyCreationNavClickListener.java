/*
 * Opens the My_Creation screen from the home activity when its creation permission check returns
 * true. Any exception while starting it is ignored.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.My_Creation;
import com.torvonor.editors.bikiniphotoeditor.home_activity;

public class MyCreationNavClickListener implements View.OnClickListener {
    public final home_activity activity;

    public MyCreationNavClickListener(home_activity activity) {
        this.activity = activity;

    }

    public void onClick(View view) {
        if (activity.checkCreationPermission()) {
            try {
                Intent intent = new Intent(activity, My_Creation.class);
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        } else activity.checkCreationPermission();
    }

}
