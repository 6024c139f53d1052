package app.ui.listeners;

import com.torvonor.editors.bikiniphotoeditor.Back_Activity;

/**
 * Error listener that does nothing, so failed requests are dropped without feedback.
 */
public class EmptyBackListener implements c.a.b.r.a_2 {

    public EmptyBackListener(Back_Activity activity) {
    }

    @Override
    public void a(c.a.b.v error) {
    }
}
