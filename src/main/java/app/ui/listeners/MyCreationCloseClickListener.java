/*
 * Click handler for the My_Creation screen that finishes that activity, which returns to the
 * screen below it on the back stack.
 */
package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.My_Creation;

public class MyCreationCloseClickListener  implements View.OnClickListener {

    public final My_Creation activity;

    public MyCreationCloseClickListener(My_Creation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
