/*
 * Click handler that dismisses the dialog given at construction each time the view is clicked.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(ImageClickListener listener, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();

    }

}
