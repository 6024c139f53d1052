package app.ui.listeners;

import com.torvonor.editors.bikiniphotoeditor.ApplicationClass;

/**
 * Error listener that does nothing, so failed requests are dropped without feedback.
 */
public class EmptyResponseListener implements c.a.b.r.a_2 {
    public EmptyResponseListener(ApplicationClass applicationClass) {
    }

    @Override
    public void a(c.a.b.v error) {
    }
}
