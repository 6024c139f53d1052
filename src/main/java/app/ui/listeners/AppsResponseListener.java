/*
 * Handles the string body of the app-list request by parsing it as JSON and pushing the results
 * into fields of the Start_Activity it was given. The "data2" array fills appItems, up to five
 * header rows and the five banner URL lists. It then decides which ad cards show and starts one
 * native-banner loader per shown card, and the "data1" array fills appList. Once parsing succeeds,
 * the ad cards get click listeners that reach back through this object's activity field, and a
 * BannerRotateTask is posted on a Handler stored in the activity. Any JSONException ends the
 * method before the rotation is scheduled.
 */
package app.ui.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.torvonor.editors.bikiniphotoeditor.R;
import com.torvonor.editors.bikiniphotoeditor.Start_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.imageloader.network.ImageLoader;
import app.imageloader.network.ImageRequestBuilder;

public class AppsResponseListener implements Response.Listener<String> {
    /**
     * The card click listeners and BannerRotateTask built here read the activity's lists, pagers
     * and handler through this field, so it must be the activity whose views are on screen.
     */
    public final Start_Activity activity;

    public AppsResponseListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Every list is emptied first so that a repeated response replaces the earlier data
            // instead of appending to it; if parsing then fails, the lists stay empty or partly
            // filled.
            activity.appItems.clear();
            activity.bannerUrls5.clear();
            activity.bannerUrls4.clear();
            activity.bannerUrls3.clear();
            activity.bannerUrls1.clear();
            activity.bannerUrls2.clear();
            activity.appList.clear();

            // Throws JSONException when the body is not a JSON object, and getJSONArray throws
            // when "data2" is missing or not an array; both go to the catch at the end of this
            // try.
            JSONObject jsonobject = new JSONObject(response);
            JSONArray jsonarray = jsonobject.getJSONArray("data2");

            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject appJson = jsonarray.getJSONObject(i);
                ItemData info = new ItemData();
                // Every item stores the total entry count, not its own index.
                info.setIndex(jsonarray.length());
                // getString throws when a key is absent, so one entry missing any of the four keys
                // aborts the whole parse, including later entries, the ad setup and the "data1"
                // list.
                String name = appJson.getString("app_name");
                info.setName(name);
                String packageName = appJson.getString("package_name");
                // The package name is kept in the url field; the card click listeners and banner
                // click listeners append it to a store page address.
                info.setUrl(packageName);
                String label = appJson.getString("app_icon");
                // The icon URL is kept as the label and is also handed to the image loader for the
                // header logo below.
                info.setLabel(label);
                String hint = appJson.getString("description");
                info.setHint(hint);

                // Only entries 0 to 4 fill the five fixed header rows; a sixth or later entry
                // still goes into appItems but touches no view.
                if (i == 0) {
                    activity.appNameText0.setText(name);
                    activity.appDescText0.setText(hint);
                    ImageRequestBuilder builder = ImageLoader.with(activity).load(label);
                    builder.placeholder(R.drawable.default_image);
                    builder.into(activity.logoImage0);
                } else if (i == 1) {
                    activity.appNameText1.setText(name);
                    activity.appDescText1.setText(hint);
                    ImageRequestBuilder builder = ImageLoader.with(activity).load(label);
                    builder.placeholder(R.drawable.default_image);
                    builder.into(activity.logoImage1);
                } else if (i == 2) {
                    activity.appNameText2.setText(name);
                    activity.appDescText2.setText(hint);
                    ImageRequestBuilder builder = ImageLoader.with(activity).load(label);
                    builder.placeholder(R.drawable.default_image);
                    builder.into(activity.logoImage2);
                } else if (i == 3) {
                    activity.appNameText3.setText(name);
                    activity.appDescText3.setText(hint);
                    ImageRequestBuilder builder = ImageLoader.with(activity).load(label);
                    builder.placeholder(R.drawable.default_image);
                    builder.into(activity.logoImage3);
                } else if (i == 4) {
                    activity.appNameText4.setText(name);
                    activity.appDescText4.setText(hint);
                    ImageRequestBuilder builder = ImageLoader.with(activity).load(label);
                    builder.placeholder(R.drawable.default_image);
                    builder.into(activity.logoImage4);
                }

                // Banner paths go to the list numbered one above the entry index, so entry 0 feeds
                // bannerUrls1 and entry 4 feeds bannerUrls5; banners of later entries are read and
                // dropped. A missing "banner" array aborts the parse like a missing key.
                JSONArray imagearray = appJson.getJSONArray("banner");
                for (int j = 0; j < imagearray.length(); j++) {
                    JSONObject imageObject = imagearray.getJSONObject(j);
                    String path = imageObject.getString("banner_img");
                    if (i == 0) {
                        activity.bannerUrls1.add(path);
                    } else if (i == 1) {
                        activity.bannerUrls2.add(path);
                    } else if (i == 2) {
                        activity.bannerUrls3.add(path);
                    } else if (i == 3) {
                        activity.bannerUrls4.add(path);
                    } else if (i == 4) {
                        activity.bannerUrls5.add(path);
                    }
                }
                // Items are appended in array order, so appItems index i matches entry i, which
                // the fixed-index card listeners depend on.
                activity.appItems.add(info);
            }
            // One ad card per listed app, up to five, decided once after the loop so that each card
            // gets one native-banner load. With 3 entries, cards 1 to 3 are shown, each with a new
            // ad loader, and cards 4 and 5 are hidden. A count above 5 shows all five cards.
            int itemCount = jsonarray.length();
            // With no entries every card is hidden, yet loader 1 is still created and started on
            // its container, and no banner adapter is refreshed.
            if (itemCount == 0) {
                activity.adCard1.setVisibility(View.GONE);
                activity.adCard2.setVisibility(View.GONE);
                activity.adCard3.setVisibility(View.GONE);
                activity.adCard4.setVisibility(View.GONE);
                activity.adCard5.setVisibility(View.GONE);
                Start_Activity.setAdLoader1(activity, new AdManager(activity));
                Start_Activity.getAdLoader1(activity).loadNativeBannerWithRetry(Start_Activity.getNativeAdContainer1(activity), Start_Activity.getFbAdCard1(activity));
            } else if (itemCount == 1) {
                Start_Activity.setAdLoader1(activity, new AdManager(activity));
                Start_Activity.getAdLoader1(activity).loadNativeBannerWithRetry(Start_Activity.getNativeAdContainer1(activity), Start_Activity.getFbAdCard1(activity));
                activity.adCard1.setVisibility(View.VISIBLE);
                activity.adCard2.setVisibility(View.GONE);
                activity.adCard3.setVisibility(View.GONE);
                activity.adCard4.setVisibility(View.GONE);
                activity.adCard5.setVisibility(View.GONE);
                // Notified after the loop, once bannerUrls1 holds all the paths for entry 0.
                activity.bannerAdapter1.notifyDataSetChanged();
            } else if (itemCount == 2) {
                Start_Activity.setAdLoader1(activity, new AdManager(activity));
                Start_Activity.getAdLoader1(activity).loadNativeBannerWithRetry(Start_Activity.getNativeAdContainer1(activity), Start_Activity.getFbAdCard1(activity));
                Start_Activity.setAdLoader2(activity, new AdManager(activity));
                Start_Activity.getAdLoader2(activity).loadNativeBannerWithRetry(Start_Activity.getNativeAdContainer2(activity), Start_Activity.getFbAdCard2(activity));
                activity.adCard1.setVisibility(View.VISIBLE);
                activity.adCard2.setVisibility(View.VISIBLE);
                activity.adCard3.setVisibility(View.GONE);
                activity.adCard4.setVisibility(View.GONE);
                activity.adCard5.setVisibility(View.GONE);
                activity.bannerAdapter1.notifyDataSetChanged();
                activity.bannerAdapter2.notifyDataSetChanged();
            } else if (itemCount == 3) {
                Start_Activity.setAdLoader1(activity, new AdManager(activity));
                Start_Activity.getAdLoader1(activity).loadNativeBannerWithRetry(Start_Activity.getNativeAdContainer1(activity), Start_Activity.getFbAdCard1(activity));
                Start_Activity.setAdLoader2(activity, new AdManager(activity));
                Start_Activity.getAdLoader2(activity).loadNativeBannerWithRetry(Start_Activity.getNativeAdContainer2(activity), Start_Activity.getFbAdCard2(activity));
                Start_Activity.setAdLoader3(activity, new AdManager(activity));
                Start_Activity.getAdLoader3(activity).loadNativeBannerWithRetry(Start_Activity.getNativeAdContainer3(activity), Start_Activity.getFbAdCard3(activity));
                activity.adCard1.setVisibility(View.VISIBLE);
                activity.adCard2.setVisibility(View.VISIBLE);
                activity.adCard3.setVisibility(View.VISIBLE);
                activity.adCard4.setVisibility(View.GONE);
                activity.adCard5.setVisibility(View.GONE);
                activity.bannerAdapter1.notifyDataSetChanged();
                activity.bannerAdapter2.notifyDataSetChanged();
                activity.bannerAdapter3.notifyDataSetChanged();
            } else if (itemCount == 4) {
                Start_Activity.setAdLoader1(activity, new AdManager(activity));
                Start_Activity.getAdLoader1(activity).loadNativeBannerWithRetry(Start_Activity.getNativeAdContainer1(activity), Start_Activity.getFbAdCard1(activity));
                Start_Activity.setAdLoader2(activity, new AdManager(activity));
                Start_Activity.getAdLoader2(activity).loadNativeBannerWithRetry(Start_Activity.getNativeAdContainer2(activity), Start_Activity.getFbAdCard2(activity));
                Start_Activity.setAdLoader3(activity, new AdManager(activity));
                Start_Activity.getAdLoader3(activity).loadNativeBannerWithRetry(Start_Activity.getNativeAdContainer3(activity), Start_Activity.getFbAdCard3(activity));
                Start_Activity.setAdLoader4(activity, new AdManager(activity));
                Start_Activity.getAdLoader4(activity).loadNativeBannerWithRetry(Start_Activity.getNativeAdContainer4(activity), Start_Activity.getFbAdCard4(activity));
                activity.adCard1.setVisibility(View.VISIBLE);
                activity.adCard2.setVisibility(View.VISIBLE);
                activity.adCard3.setVisibility(View.VISIBLE);
                activity.adCard4.setVisibility(View.VISIBLE);
                activity.adCard5.setVisibility(View.GONE);
                activity.bannerAdapter1.notifyDataSetChanged();
                activity.bannerAdapter2.notifyDataSetChanged();
                activity.bannerAdapter3.notifyDataSetChanged();
                activity.bannerAdapter4.notifyDataSetChanged();
            } else if (itemCount >= 5) {
                Start_Activity.setAdLoader1(activity, new AdManager(activity));
                Start_Activity.getAdLoader1(activity).loadNativeBannerWithRetry(Start_Activity.getNativeAdContainer1(activity), Start_Activity.getFbAdCard1(activity));
                Start_Activity.setAdLoader2(activity, new AdManager(activity));
                Start_Activity.getAdLoader2(activity).loadNativeBannerWithRetry(Start_Activity.getNativeAdContainer2(activity), Start_Activity.getFbAdCard2(activity));
                Start_Activity.setAdLoader3(activity, new AdManager(activity));
                Start_Activity.getAdLoader3(activity).loadNativeBannerWithRetry(Start_Activity.getNativeAdContainer3(activity), Start_Activity.getFbAdCard3(activity));
                Start_Activity.setAdLoader4(activity, new AdManager(activity));
                Start_Activity.getAdLoader4(activity).loadNativeBannerWithRetry(Start_Activity.getNativeAdContainer4(activity), Start_Activity.getFbAdCard4(activity));
                Start_Activity.setAdLoader5(activity, new AdManager(activity));
                Start_Activity.getAdLoader5(activity).loadNativeBannerWithRetry(Start_Activity.getNativeAdContainer5(activity), Start_Activity.getFbAdCard5(activity));
                activity.adCard1.setVisibility(View.VISIBLE);
                activity.adCard2.setVisibility(View.VISIBLE);
                activity.adCard3.setVisibility(View.VISIBLE);
                activity.adCard4.setVisibility(View.VISIBLE);
                activity.adCard5.setVisibility(View.VISIBLE);
                activity.bannerAdapter1.notifyDataSetChanged();
                activity.bannerAdapter2.notifyDataSetChanged();
                activity.bannerAdapter3.notifyDataSetChanged();
                activity.bannerAdapter4.notifyDataSetChanged();
                activity.bannerAdapter5.notifyDataSetChanged();
            }
            // The loading image is hidden here only when "data2" and the ad setup succeed; a parse
            // failure before this point leaves it as it was.
            Start_Activity.getLoaderImage(activity).setVisibility(View.GONE);
            // "data1" is read after the ad setup, so a missing or malformed "data1" leaves
            // appItems and the cards filled but skips the card click listeners and the banner
            // rotation.
            JSONArray jsonarray1 = jsonobject.getJSONArray("data1");
            for (int i = 0; i < jsonarray1.length(); i++) {
                JSONObject jsonobject1 = jsonarray1.getJSONObject(i);
                // Unlike the "data2" items, these entries get no index set.
                ItemData info1 = new ItemData();
                String name1 = jsonobject1.getString("app_name");
                info1.setName(name1);
                String labels = jsonobject1.getString("app_icon");
                info1.setUrl(jsonobject1.getString("package_name"));
                info1.setLabel(labels);
                String hint = jsonobject1.getString("description");
                info1.setHint(hint);
                activity.appList.add(info1);
            }
            // Each card opens the app at a fixed appItems index, 0 for card 1 through 4 for card
            // 5; a card set to GONE keeps its listener but cannot be tapped.
            activity.adCard1.setOnClickListener(new AppLinkFirstClickListener(this));
            activity.adCard2.setOnClickListener(new AppLinkSecondClickListener(this));
            activity.adCard3.setOnClickListener(new AppLinkThirdClickListener(this));
            activity.adCard4.setOnClickListener(new FourthAppLinkListener(this));
            activity.adCard5.setOnClickListener(new FifthAppLinkListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Error", e.getMessage());
            // Returning here skips the Handler setup, so after a parse error the banners never
            // rotate.
            return;
        }


        try {
            // new Handler() binds to the looper of the thread running onResponse; it is stored in
            // the activity because BannerRotateTask reposts itself through getHandler on every
            // run.
            Start_Activity.setHandler(activity, new Handler());
            Start_Activity.setLoaderRunnable(activity, new BannerRotateTask(this));
            // The first rotation runs 4000 ms after the response, and BannerRotateTask then keeps
            // the same 4000 ms period.
            Start_Activity.getHandler(activity).postDelayed(Start_Activity.getLoaderRunnable(activity), 4000);
        } catch (Exception e) {
            // Covers a failure before the first post; on the normal path the loader image is
            // already hidden.
            Start_Activity.getLoaderImage(activity).setVisibility(View.GONE);
        }
    }
}
