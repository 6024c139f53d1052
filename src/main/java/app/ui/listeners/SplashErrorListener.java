package app.ui.listeners;

import com.torvonor.editors.bikiniphotoeditor.Splashactivity;

/**
 * Ignores request errors.
 */
public class SplashErrorListener implements c.a.b.r.a_2 {

    public SplashErrorListener(Splashactivity splash) {
    }

    /**
     * Errors are dropped, so adUrl keeps its previous value.
     */
    @Override
    public void a(c.a.b.v error) {
    }
}
