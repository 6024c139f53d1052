package app.ui.listeners;

import com.torvonor.editors.bikiniphotoeditor.Start_Activity;

/**
 * Coach ad image 2 of the start screen: opens the ad coach's privacy policy, as image 1 does.
 */
public class CoachAdClickListener2 extends CoachAdClickListener1 {

    /**
     * This adds nothing to CoachAdClickListener1, so a change there changes both images.
     */
    public CoachAdClickListener2(Start_Activity activity) {
        super(activity);
    }
}
