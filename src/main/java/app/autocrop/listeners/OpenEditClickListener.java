/*
 * Opens the edit screen with no extras. This activity is not finished, so it stays on the back
 * stack.
 */
package app.autocrop.listeners;

import android.content.Intent;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;
import com.torvonor.editors.bikiniphotoeditor.edit_activity;

public class OpenEditClickListener implements View.OnClickListener {

    public final Addtextonimage activity;

    public OpenEditClickListener(Addtextonimage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, edit_activity.class);
        activity.startActivity(intent);
    }

}
