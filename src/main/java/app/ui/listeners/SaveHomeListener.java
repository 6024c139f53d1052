/*
 * Starts Start_Activity from the Save_ShareActivity when the bound view is clicked; the intent
 * carries no flags and the save screen is not finished here.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Save_ShareActivity;
import com.torvonor.editors.bikiniphotoeditor.Start_Activity;

public class SaveHomeListener implements View.OnClickListener {
    public final Save_ShareActivity activity;

    public SaveHomeListener(Save_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, Start_Activity.class));
    }
}
