package app.util;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Small helpers for log messages and text colours.
 */
public class LogMessageHelper {

    /**
     * Starts a message with the given text; the caller appends the rest.
     */
    public static StringBuilder begin(String text) {
        return new StringBuilder(text);
    }

    /**
     * Sets the view's text colour from the given colour resource.
     */
    public static void setTextColor(Context context, int colorResId, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorResId));
    }
}
