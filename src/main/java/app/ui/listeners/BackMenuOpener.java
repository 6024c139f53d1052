/*
 * Click handler that builds a popup menu anchored to the activity's moreButton, inflates the
 * Back_Activity menu into it and shows it.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.torvonor.editors.bikiniphotoeditor.Back_Activity;
import com.torvonor.editors.bikiniphotoeditor.R;

public class BackMenuOpener implements View.OnClickListener {

    public final Back_Activity activity;

    public BackMenuOpener(Back_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(activity, activity.moreButton);
        popup.getMenuInflater().inflate(R.menu.menu_back_acivity, popup.getMenu());
        // Passing this lets the item listener reach the activity through its owner field.
        popup.setOnMenuItemClickListener(new BackMenuItemListener(this));
        popup.show();
    }
}
