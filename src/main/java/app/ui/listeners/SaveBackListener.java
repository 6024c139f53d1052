/*
 * Closes the Save_ShareActivity it holds when the bound view is clicked, returning to whatever
 * activity is below it on the back stack.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Save_ShareActivity;

public class SaveBackListener implements View.OnClickListener {
    public final Save_ShareActivity activity;

    public SaveBackListener(Save_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
