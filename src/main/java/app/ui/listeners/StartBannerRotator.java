/*
 * Runnable that advances five banner lists on Start_Activity. Each run scrolls each pager to its
 * stored index, first resetting the index to 0 when it equals the size of its list. It then
 * increments all five indexes and reposts itself on the handler with a 4000 ms delay, so it
 * repeats until its callbacks are removed.
 */
package app.ui.listeners;

import android.os.Handler;
import android.util.Log;

import com.torvonor.editors.bikiniphotoeditor.Start_Activity;

public class StartBannerRotator implements Runnable {
    public final Start_Activity activity;
    public final Handler handler;

    public StartBannerRotator(Start_Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        Log.e("aaaaaa","enter");
        // Each pager sits in its own try, so a failure such as a null list or pager skips only
        // that banner, and the exception is dropped.
        try {
            Log.e("aaaaaa",activity.bannerState1+"    "+activity.bannerUrls1.size());
            // Example with three banners: runs scroll to 0, 1 and 2; then the index reaches 3, is
            // reset to 0 and scrolled there, and the increment below makes it 1, so the cycle
            // repeats.
            if (activity.bannerState1 == activity.bannerUrls1.size()) {
                activity.bannerState1 = 0;
                activity.bannerPager1.smoothScrollToPosition(activity.bannerState1);
            } else {
                activity.bannerPager1.smoothScrollToPosition(activity.bannerState1);
            }

        } catch (Exception e) {

        }
        try {
            if (activity.bannerState2 == activity.bannerUrls2.size()) {
                activity.bannerState2 = 0;
                activity.bannerPager2.smoothScrollToPosition(activity.bannerState2);
            } else {
                activity.bannerPager2.smoothScrollToPosition(activity.bannerState2);
            }

        } catch (Exception e) {

        }
        try {
            if (activity.bannerState3 == activity.bannerUrls3.size()) {
                activity.bannerState3 = 0;
                activity.bannerPager3.smoothScrollToPosition(activity.bannerState3);
            } else {
                activity.bannerPager3.smoothScrollToPosition(activity.bannerState3);
            }

        } catch (Exception e) {

        }
        try {
            if (activity.bannerState4 == activity.bannerUrls4.size()) {
                activity.bannerState4 = 0;
                activity.bannerPager4.smoothScrollToPosition(activity.bannerState4);
            } else {
                activity.bannerPager4.smoothScrollToPosition(activity.bannerState4);
            }

        } catch (Exception e) {

        }
        try {
            if (activity.bannerState5 == activity.bannerUrls5.size()) {
                activity.bannerState5 = 0;
                activity.bannerPager5.smoothScrollToPosition(activity.bannerState5);
            } else {
                activity.bannerPager5.smoothScrollToPosition(activity.bannerState5);
            }

        } catch (Exception e) {

        }
        // The increments run even when a scroll above failed, so the indexes keep advancing.
        activity.bannerState5++;
        activity.bannerState1++;
        activity.bannerState2++;
        activity.bannerState3++;
        activity.bannerState4++;
        handler.postDelayed(this, 4000);
    }

}
