package app.ui.listeners;

import com.torvonor.editors.bikiniphotoeditor.Start_Activity;

/**
 * Coach ad image 1 of the start screen: opens the ad coach's privacy policy, as images 3 to 5 do.
 */
public class CoachAdClickListener1 extends PrivacyPolicyClickListener {

    /**
     * This adds nothing to PrivacyPolicyClickListener, which handles the click.
     */
    public CoachAdClickListener1(Start_Activity activity) {
        super(activity);
    }
}
