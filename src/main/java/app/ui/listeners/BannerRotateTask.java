/*
 * Advances the five banner pagers of the Start_Activity one step per run and reposts itself on the
 * activity's Handler after 4000 ms, so once started it keeps running. The position of each pager
 * lives in a static counter on Start_Activity that is shared by all instances. Each counter is
 * compared with the size of the matching bannerUrls list and wrapped to 0 when it reaches that
 * size.
 */
package app.ui.listeners;

import android.util.Log;

import com.torvonor.editors.bikiniphotoeditor.Start_Activity;

public class BannerRotateTask implements Runnable {
    public final AppsResponseListener host;

    public BannerRotateTask(AppsResponseListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        Log.e("aaaaaa", "enter");
        // Each pager shows its current page, wrapping back to the first one after the last
        try {
            Log.e("aaaaaa", Start_Activity.bannerState1 + "    " + host.activity.bannerUrls1.size());
            // With 3 banner URLs the counter goes 0, 1, 2, then at 3 it is reset and the pager
            // scrolls to 0 before the bump to 1, giving pages 0, 1, 2, 0, 1, 2.
            if (Start_Activity.bannerState1 == host.activity.bannerUrls1.size()) {
                Start_Activity.bannerState1 = 0;
                host.activity.bannerPager1.smoothScrollToPosition(Start_Activity.bannerState1);
            } else {
                host.activity.bannerPager1.smoothScrollToPosition(Start_Activity.bannerState1);
            }
        } catch (Exception e1) {

        }
        // Each pager sits in its own try, so an exception from one pager does not stop the others
        // or the rescheduling.
        try {
            if (Start_Activity.bannerState2 == host.activity.bannerUrls2.size()) {
                Start_Activity.bannerState2 = 0;
                host.activity.bannerPager2.smoothScrollToPosition(Start_Activity.bannerState2);
            } else {
                host.activity.bannerPager2.smoothScrollToPosition(Start_Activity.bannerState2);
            }
        } catch (Exception e1) {

        }
        try {
            if (Start_Activity.bannerState3 == host.activity.bannerUrls3.size()) {
                Start_Activity.bannerState3 = 0;
                host.activity.bannerPager3.smoothScrollToPosition(Start_Activity.bannerState3);
            } else {
                host.activity.bannerPager3.smoothScrollToPosition(Start_Activity.bannerState3);
            }
        } catch (Exception e1) {

        }
        try {
            if (Start_Activity.bannerState4 == host.activity.bannerUrls4.size()) {
                Start_Activity.bannerState4 = 0;
                host.activity.bannerPager4.smoothScrollToPosition(Start_Activity.bannerState4);
            } else {
                host.activity.bannerPager4.smoothScrollToPosition(Start_Activity.bannerState4);
            }
        } catch (Exception e1) {

        }
        try {
            if (Start_Activity.bannerState5 == host.activity.bannerUrls5.size()) {
                Start_Activity.bannerState5 = 0;
                host.activity.bannerPager5.smoothScrollToPosition(Start_Activity.bannerState5);
            } else {
                host.activity.bannerPager5.smoothScrollToPosition(Start_Activity.bannerState5);
            }
        } catch (Exception e1) {

        }
        // Counters are bumped after scrolling, so the next run targets the following page; all
        // five advance together whatever their list sizes.
        Start_Activity.bannerState1++;
        Start_Activity.bannerState2++;
        Start_Activity.bannerState3++;
        Start_Activity.bannerState4++;
        Start_Activity.bannerState5++;
        // Reposting this same instance keeps a single chain going, and nothing in this class stops
        // it.
        Start_Activity.getHandler(host.activity).postDelayed(this, 4000);
    }
}
