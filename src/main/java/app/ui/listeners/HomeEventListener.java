package app.ui.listeners;

import com.torvonor.editors.bikiniphotoeditor.home_activity;

/**
 * Error callback that does nothing, so failed requests go unreported.
 */
public class HomeEventListener implements c.a.b.r.a_2 {

    public HomeEventListener(home_activity homeActivity) {

    }

    @Override
    public void a(c.a.b.v error) {

    }
}
