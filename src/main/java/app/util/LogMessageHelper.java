package app.util;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Sets text colours from colour resources.
 */
public class LogMessageHelper {

    /**
     * Sets the view's text colour from the given colour resource.
     */
    public static void setTextColor(Context context, int colorResId, TextView textView) {
        // ContextCompat.getColor also runs below API 23, where Context.getColor does not exist.
        textView.setTextColor(ContextCompat.getColor(context, colorResId));
    }
}
