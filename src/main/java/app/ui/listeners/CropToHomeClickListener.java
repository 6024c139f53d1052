/*
 * Click handler on the crop screen that starts the home activity with a plain intent. The crop
 * activity is not finished here.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.CropActivity;
import com.torvonor.editors.bikiniphotoeditor.home_activity;

public class CropToHomeClickListener implements View.OnClickListener {
    public final CropActivity activity;

    public CropToHomeClickListener(CropActivity activity){
        this.activity = activity;
    }

    public void onClick(View view) {

        Intent intent = new Intent(activity, home_activity.class);
        activity.startActivity(intent);
    }

}
