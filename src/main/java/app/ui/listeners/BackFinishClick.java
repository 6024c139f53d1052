/*
 * Click handler that closes the Back_Activity it holds by calling finish, whichever view was
 * clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Back_Activity;

public class BackFinishClick implements View.OnClickListener {

    public final Back_Activity activity;

    public BackFinishClick(Back_Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
