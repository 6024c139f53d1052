/*
 * Shows the privacy policy by parsing the address from a string resource and launching a view
 * intent on the start activity. Any failure, such as no app able to open the address, is caught
 * and ignored.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvonor.editors.bikiniphotoeditor.R;
import com.torvonor.editors.bikiniphotoeditor.Start_Activity;

public class PrivacyPolicyLinkClickListener  implements View.OnClickListener {
    public final Start_Activity activity;

    public PrivacyPolicyLinkClickListener(Start_Activity activity){
        this.activity = activity;
    }

    public void onClick(View view) {
        try {
            Uri uri = Uri.parse(activity.getResources().getString(R.string.adcoich_privacy_policy));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
