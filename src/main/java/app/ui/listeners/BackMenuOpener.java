package app.ui.listeners;

import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.Back_Activity;
import com.torvonor.editors.bikiniphotoeditor.R;

/**
 * Opens the back screen's popup menu, anchored to the menu button.
 */
public class BackMenuOpener implements View.OnClickListener {

    public final Back_Activity activity;

    public BackMenuOpener(Back_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        b.a.e.V popup = new b.a.e.V(activity, activity.menuButton);
        // The menu is inflated into the popup before its listener is set and it is shown.
        new b.a.d.f(popup.a).inflate(R.menu.menu_back_acivity, popup.b_4);
        popup.d = new BackMenuItemListener(this);
        popup.a();
    }
}
