/*
 * Builds a full-screen start page that fills up to five promoted-app slots, each with a name,
 * description, icon and horizontal banner carousel, from a JSON response, and shows or hides ad
 * cards to match how many apps came back. onCreate binds the views and calls init_banner to give
 * each carousel its adapter, layout manager and snap helper. It then either parses
 * Splashactivity.adUrl right away or calls fetchAppList to request the data over the network.
 * parseAppsResponse fills appItems, the five bannerUrls lists and the static appList, starts
 * native banner loads, wires the ad cards and schedules a StartBannerRotator. The static accessors
 * let the separate listener classes reach and replace this activity's views, ad loaders, handler
 * and runnable.
 */
package com.torvonor.editors.bikiniphotoeditor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import support.ui.base.BaseActivity;

import app.imageloader.network.ImageLoader;
import app.imageloader.network.ImageRequestBuilder;
import app.permission.PermissionRequest;
import app.permission.SyncResultCallback;
import app.ui.listeners.PrivacyPolicyClickListener;
import app.ui.listeners.PrivacyPolicyLinkClickListener;
import app.ui.listeners.PrivacyPolicyUrlClickListener;
import app.ui.listeners.AppsResponseListener;
import app.ui.listeners.BannerClickListener1;
import app.ui.listeners.BannerClickListener2;
import app.ui.listeners.StartItemTwoStoreListener;
import app.ui.listeners.StartItemThreeStoreListener;
import app.ui.listeners.StartItemFourStoreListener;
import app.ui.listeners.ItemData;
import app.ui.listeners.AdManager;
import app.ui.listeners.PageSnapHelper;
import app.ui.listeners.StartLoadedListener;
import app.ui.listeners.StartPackageParamsRequest;
import app.ui.listeners.AppLinkFirstClickListener;
import app.ui.listeners.AppLinkSecondClickListener;
import app.ui.listeners.AppLinkThirdClickListener;
import app.ui.listeners.FourthAppLinkListener;
import app.ui.listeners.FifthAppLinkListener;
import app.ui.listeners.StartBannerRotator;
import app.ui.listeners.StartNavigateCallback;
import app.ui.listeners.StartBackClick;
import app.ui.listeners.MoreClickListener;
import app.ui.listeners.CoachAdClickListener1;
import app.ui.listeners.CoachAdClickListener2;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.ebanx.swipebtn.SwipeButton;
import com.facebook.ads.NativeAdLayout;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start page activity; most state lives in public fields so the listener classes it builds with
 * "this" can read and change it.
 */
public class Start_Activity extends BaseActivity {

    /**
     * Tag for the Log.e call in fetchAppList.
     */
    public String log = "start_activity";

    public TextView wrongText;
    /**
     * Shows the animated loader from the assets; parseAppsResponse hides it as its first step.
     */
    public ImageView loaderImage;
    /**
     * handler and loaderRunnable are only assigned through the static setters below; onDestroy
     * removes the runnable from the handler.
     */
    public Handler handler;
    public Runnable loaderRunnable;

    public ImageView backButton, moreButton;

    /**
     * Apps from the response's "data2" array, in response order, one ItemData per element,
     * including elements past the fifth that get no slot of their own.
     */
    public List<ItemData> appItems = new ArrayList<>();

    /**
     * Static, so it outlives this activity instance and is shared by every instance; it holds the
     * "data1" entries and has to be cleared before a new parse or entries pile up.
     */
    public static List<ItemData> appList = new ArrayList<>();
    /**
     * Static flags that start at 1 and keep their value across activity instances in the same
     * process.
     */
    public static int bannerState1 = 1;
    public static int bannerState2 = 1;
    public static int bannerState3 = 1;
    public static int bannerState4 = 1;
    public static int bannerState5 = 1;

    /**
     * Slot N has a card, a native ad container and a loader; parseAppsResponse passes container N
     * and card N together to loadNativeBannerWithRetry and creates loader N only when the response
     * has at least N apps, except that loader 1 is also created for zero apps.
     */
    public CardView fbAdCard1;
    public NativeAdLayout nativeAdContainer1;
    public AdManager adLoader1;

    public CardView fbAdCard2;
    public NativeAdLayout nativeAdContainer2;
    public AdManager adLoader2;

    public CardView fbAdCard3;
    public NativeAdLayout nativeAdContainer3;
    public AdManager adLoader3;

    public CardView fbAdCard4;
    public NativeAdLayout nativeAdContainer4;
    public AdManager adLoader4;

    public CardView fbAdCard5;
    public NativeAdLayout nativeAdContainer5;
    public AdManager adLoader5;

    /**
     * These static accessors give code outside the class, such as the listener classes, access to
     * the per-instance views and loaders by taking the activity as an argument.
     */
    public static ImageView getMoreButton(Start_Activity activity) {
        return activity.moreButton;
    }

    public static CardView getFbAdCard1(Start_Activity activity) {
        return activity.fbAdCard1;
    }

    public static CardView getFbAdCard2(Start_Activity activity) {
        return activity.fbAdCard2;
    }

    public static CardView getFbAdCard3(Start_Activity activity) {
        return activity.fbAdCard3;
    }

    public static CardView getFbAdCard4(Start_Activity activity) {
        return activity.fbAdCard4;
    }

    public static CardView getFbAdCard5(Start_Activity activity) {
        return activity.fbAdCard5;
    }

    public static NativeAdLayout getNativeAdContainer1(Start_Activity activity) {
        return activity.nativeAdContainer1;
    }

    public static NativeAdLayout getNativeAdContainer2(Start_Activity activity) {
        return activity.nativeAdContainer2;
    }

    public static NativeAdLayout getNativeAdContainer3(Start_Activity activity) {
        return activity.nativeAdContainer3;
    }

    public static NativeAdLayout getNativeAdContainer4(Start_Activity activity) {
        return activity.nativeAdContainer4;
    }

    public static NativeAdLayout getNativeAdContainer5(Start_Activity activity) {
        return activity.nativeAdContainer5;
    }

    public static AdManager getAdLoader1(Start_Activity activity) {
        return activity.adLoader1;
    }

    public static AdManager getAdLoader2(Start_Activity activity) {
        return activity.adLoader2;
    }

    public static AdManager getAdLoader3(Start_Activity activity) {
        return activity.adLoader3;
    }

    public static AdManager getAdLoader4(Start_Activity activity) {
        return activity.adLoader4;
    }

    public static AdManager getAdLoader5(Start_Activity activity) {
        return activity.adLoader5;
    }

    public static ImageView getLoaderImage(Start_Activity activity) {
        return activity.loaderImage;
    }

    public static Handler getHandler(Start_Activity activity) {
        return activity.handler;
    }

    public static Runnable getLoaderRunnable(Start_Activity activity) {
        return activity.loaderRunnable;
    }

    public static TextView getWrongText(Start_Activity activity) {
        return activity.wrongText;
    }

    /**
     * Each setter stores the value on the given activity and returns that same value, so a caller
     * can assign and use it in one expression.
     */
    public static AdManager setAdLoader1(Start_Activity activity, AdManager adLoader) {
        activity.adLoader1 = adLoader;
        return adLoader;
    }

    public static AdManager setAdLoader2(Start_Activity activity, AdManager adLoader) {
        activity.adLoader2 = adLoader;
        return adLoader;
    }

    public static AdManager setAdLoader3(Start_Activity activity, AdManager adLoader) {
        activity.adLoader3 = adLoader;
        return adLoader;
    }

    public static AdManager setAdLoader4(Start_Activity activity, AdManager adLoader) {
        activity.adLoader4 = adLoader;
        return adLoader;
    }

    public static AdManager setAdLoader5(Start_Activity activity, AdManager adLoader) {
        activity.adLoader5 = adLoader;
        return adLoader;
    }

    public static Handler setHandler(Start_Activity activity, Handler handler) {
        activity.handler = handler;
        return handler;
    }

    public static Runnable setLoaderRunnable(Start_Activity activity, Runnable runnable) {
        activity.loaderRunnable = runnable;
        return runnable;
    }

    /**
     * Static bridge to the instance method of the same name, for code that holds only a
     * Start_Activity reference.
     */
    public static void requestStoragePermission(Start_Activity activity, SyncResultCallback callback) {
        activity.requestStoragePermission(callback);
    }

    /**
     * Sets up the window and views, prepares the carousels, then starts loading the app data
     * either from a stored response or from the network.
     */
    @Override
    @SuppressLint("ObsoleteSdkInt")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature and the full-screen flags must be requested before setContentView,
        // because window features cannot be changed once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start_);

        SwipeButton swipeButton = findViewById(R.id.swipe_btn);
        // Swiping the button reports its state change to StartNavigateCallback, which is built
        // with this activity.
        swipeButton.setOnStateChangeListener(new StartNavigateCallback(this));

        wrongText = (TextView) findViewById(R.id.wrong);
        loaderImage = (ImageView) findViewById(R.id.loader);

        // animated loader gif from the assets
        RequestBuilder<GifDrawable> loaderRequest = Glide.with(this).asGif();
        loaderRequest.load(Uri.parse("file:///android_asset/loader.gif"));
        // The GIF plays until parseAppsResponse sets the view to GONE.
        loaderRequest.into(loaderImage);

        backButton = (ImageView) findViewById(R.id.back);
        moreButton = (ImageView) findViewById(R.id.more);
        backButton.setOnClickListener(new StartBackClick(this));
        moreButton.setOnClickListener(new MoreClickListener(this));

        // fbAdCardN and nativeAdContainerN are the targets for native banner loads; the adCardN
        // cards below are separate views that hold each promoted app slot.
        fbAdCard1 = findViewById(R.id.fb_ad1);
        fbAdCard2 = findViewById(R.id.fb_ad2);
        fbAdCard3 = findViewById(R.id.fb_ad3);
        fbAdCard4 = findViewById(R.id.fb_ad4);
        fbAdCard5 = findViewById(R.id.fb_ad5);

        nativeAdContainer1 = findViewById(R.id.native_ad_container);
        nativeAdContainer2 = findViewById(R.id.native_ad_container2);
        nativeAdContainer3 = findViewById(R.id.native_ad_container3);
        nativeAdContainer4 = findViewById(R.id.native_ad_container4);
        nativeAdContainer5 = findViewById(R.id.native_ad_container5);

        // adCardN is the outer card of app slot N-1; parseAppsResponse sets its visibility by app
        // count and attaches its click listener.
        adCard1 = findViewById(R.id.ad_1);
        adCard2 = findViewById(R.id.ad_2);
        adCard3 = findViewById(R.id.ad_3);
        adCard4 = findViewById(R.id.ad_4);
        adCard5 = findViewById(R.id.ad_5);

        // Header views for the first app, index 0 of "data2".
        appNameText0 = (TextView) findViewById(R.id.app_name);
        appDescText0 = (TextView) findViewById(R.id.app_desc);
        logoImage0 = (ImageView) findViewById(R.id.logo);


        // Lookups are grouped by layout rather than by slot: the view ids carry the app index as
        // suffix (none for index 0), while the pager fields carry index plus one, so app 1 uses
        // app_name1 and logo1 with bannerPager2 at R.id.viewpager1, and app 4 uses app_name4 with
        // bannerPager5 at R.id.viewpager4.
        bannerPager1 = (RecyclerView) findViewById(R.id.viewpager);
        appNameText2 = (TextView) findViewById(R.id.app_name2);
        appDescText2 = (TextView) findViewById(R.id.app_desc2);
        logoImage2 = (ImageView) findViewById(R.id.logo2);

        bannerPager3 = (RecyclerView) findViewById(R.id.viewpager2);
        appNameText3 = (TextView) findViewById(R.id.app_name3);
        appDescText3 = (TextView) findViewById(R.id.app_desc3);
        logoImage3 = (ImageView) findViewById(R.id.logo3);

        bannerPager4 = (RecyclerView) findViewById(R.id.viewpager3);
        appNameText4 = (TextView) findViewById(R.id.app_name4);
        appDescText4 = (TextView) findViewById(R.id.app_desc4);
        logoImage4 = (ImageView) findViewById(R.id.logo4);

        bannerPager5 = (RecyclerView) findViewById(R.id.viewpager4);
        appNameText1 = (TextView) findViewById(R.id.app_name1);
        appDescText1 = (TextView) findViewById(R.id.app_desc1);
        logoImage1 = (ImageView) findViewById(R.id.logo1);

        bannerPager2 = (RecyclerView) findViewById(R.id.viewpager1);

        // Five extra image views, each given its own listener class built with this activity.
        coachAdImage1 = findViewById(R.id.ad_coich_container1);
        coachAdImage2 = findViewById(R.id.ad_coich_container2);
        coachAdImage3 = findViewById(R.id.ad_coich_container3);
        coachAdImage4 = findViewById(R.id.ad_coich_container4);
        coachAdImage5 = findViewById(R.id.ad_coich_container5);

        coachAdImage1.setOnClickListener(new CoachAdClickListener1(this));
        coachAdImage2.setOnClickListener(new CoachAdClickListener2(this));
        coachAdImage3.setOnClickListener(new PrivacyPolicyClickListener(this));
        coachAdImage4.setOnClickListener(new PrivacyPolicyLinkClickListener(this));
        coachAdImage5.setOnClickListener(new PrivacyPolicyUrlClickListener(this));

        // Must run before parseAppsResponse, because the parse calls notifyDataSetChanged on the
        // adapters that init_banner creates.
        init_banner();


        // A non-null Splashactivity.adUrl is parsed as the JSON response itself; every list is
        // emptied first so the parse does not append to earlier contents, which matters most for
        // the static appList that keeps data from any earlier instance.
        if (((Splashactivity.adUrl) != null)) {
            appItems.clear();
            bannerUrls5.clear();
            bannerUrls4.clear();
            bannerUrls3.clear();
            bannerUrls2.clear();
            bannerUrls1.clear();
            appList.clear();
            parseAppsResponse(Splashactivity.adUrl);
        } else {
            // With no stored response, the data is requested over the network instead.
            fetchAppList();
        }

    }

    /**
     * Name and description of the app at index 0; the numbered fields below follow the app index,
     * so appNameText1 is the app at index 1.
     */
    public TextView appNameText0, appDescText0;

    public ImageView coachAdImage1, coachAdImage2, coachAdImage3, coachAdImage4, coachAdImage5;

    public TextView appNameText1, appDescText1, appNameText2, appDescText2, appNameText3, appDescText3;
    public ImageView logoImage1, logoImage2, logoImage3;

    public TextView appNameText4, appDescText4;
    public ImageView logoImage4;


    public ImageView logoImage0;

    /**
     * bannerPagerN shows bannerUrlsN through bannerAdapterN; the matching app index is N-1.
     */
    public RecyclerView bannerPager1, bannerPager2, bannerPager3, bannerPager4, bannerPager5;


    /**
     * bannerUrlsN holds the "banner_img" URLs of the app at index N-1 in "data2"; each adapter
     * reads its list directly, so the list size is the carousel's item count.
     */
    public List<String> bannerUrls1 = new ArrayList<>();
    public List<String> bannerUrls2 = new ArrayList<>();
    public List<String> bannerUrls3 = new ArrayList<>();
    public List<String> bannerUrls4 = new ArrayList<>();
    public List<String> bannerUrls5 = new ArrayList<>();


    public CardView adCard1, adCard2, adCard3, adCard4, adCard5;

    public Banner1Adapter bannerAdapter1;
    public Banner2Adapter bannerAdapter2;
    public Banner3Adapter bannerAdapter3;
    public Banner4Adapter bannerAdapter4;
    public Banner5Adapter bannerAdapter5;

    /**
     * Gives each of the five carousels a horizontal, non-reversed LinearLayoutManager, its adapter
     * and a PageSnapHelper, so swipes settle on one banner at a time.
     */
    private void init_banner() {
        bannerAdapter1 = new Banner1Adapter();
        bannerAdapter2 = new Banner2Adapter();
        bannerAdapter3 = new Banner3Adapter();
        bannerAdapter4 = new Banner4Adapter();
        bannerAdapter5 = new Banner5Adapter();

        bannerPager1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bannerPager2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bannerPager3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bannerPager4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bannerPager5.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        bannerPager1.setAdapter(bannerAdapter1);
        bannerPager2.setAdapter(bannerAdapter2);
        bannerPager3.setAdapter(bannerAdapter3);
        bannerPager4.setAdapter(bannerAdapter4);
        bannerPager5.setAdapter(bannerAdapter5);

        // Nested scrolling is turned off for pagers 1 to 3 only; pagers 4 and 5 keep the
        // RecyclerView default.
        bannerPager1.setNestedScrollingEnabled(false);
        bannerPager2.setNestedScrollingEnabled(false);
        bannerPager3.setNestedScrollingEnabled(false);

        new PageSnapHelper().attachToRecyclerView(bannerPager1);
        new PageSnapHelper().attachToRecyclerView(bannerPager2);
        new PageSnapHelper().attachToRecyclerView(bannerPager3);
        new PageSnapHelper().attachToRecyclerView(bannerPager4);
        new PageSnapHelper().attachToRecyclerView(bannerPager5);

    }

    /**
     * Carousel adapter for the app at index 0, backed by bannerUrls1; Banner2Adapter to
     * Banner5Adapter follow the same pattern with their own list and click listener class.
     */
    public class Banner1Adapter extends RecyclerView.Adapter<Banner1Adapter.Banner1Holder> {
        /**
         * Reference to the enclosing activity, reachable by the listener that receives this
         * adapter.
         */
        public final Start_Activity activity = Start_Activity.this;

        /**
         * Inflates one banner row; attachToRoot is false because RecyclerView attaches the row to
         * the parent itself.
         */
        @Override
        public Banner1Adapter.Banner1Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Banner1Holder(getLayoutInflater().inflate(R.layout.ad_banner_custom, parent, false));
        }

        /**
         * Loads the same URL twice: once plainly into image and once through BlurTransformation
         * with radius 20 into blurImage, both showing default_image until the load finishes.
         */
        @Override
        public void onBindViewHolder(Banner1Holder holder, final int position) {
            ImageRequestBuilder imageRequest = ImageLoader.with(getApplicationContext()).load(bannerUrls1.get(position));
            imageRequest.placeholder(R.drawable.default_image);
            imageRequest.placeholder(R.drawable.default_image);
            imageRequest.into(holder.image, null);

            ImageRequestBuilder blurRequest = ImageLoader.with(getApplicationContext()).load(bannerUrls1.get(position));
            blurRequest.placeholder(R.drawable.default_image);
            blurRequest.placeholder(R.drawable.default_image);
            blurRequest.transform(new BlurTransformation(Start_Activity.this, 20));
            blurRequest.into(holder.blurImage, null);

            // The listener is built with the adapter, not with the position, so the row position
            // is not handed to it here.
            holder.itemView.setOnClickListener(new BannerClickListener1(this));
        }

        /**
         * Tracks bannerUrls1 live, so a change to that list shows only after notifyDataSetChanged.
         */
        @Override
        public int getItemCount() {
            return bannerUrls1.size();
        }

        /**
         * Holds the sharp and blurred image views of one banner row.
         */
        public class Banner1Holder extends RecyclerView.ViewHolder {
            public ImageView image;
            public ImageView blurImage;

            public Banner1Holder(View itemView) {
                super(itemView);
                // Marks the holder as not recyclable, so rows scrolled back into view get fresh
                // holders and fresh image loads instead of reused ones.
                setIsRecyclable(false);
                image = (ImageView) itemView.findViewById(R.id.img);
                blurImage = (ImageView) itemView.findViewById(R.id.blure_img);
                blurImage = (ImageView) itemView.findViewById(R.id.blure_img);
            }
        }
    }

    /**
     * Carousel adapter for the app at index 1, backed by bannerUrls2, with BannerClickListener2 on
     * every row.
     */
    public class Banner2Adapter extends RecyclerView.Adapter<Banner2Adapter.Banner2Holder> {
        public final Start_Activity activity = Start_Activity.this;

        @Override
        public Banner2Adapter.Banner2Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Banner2Adapter.Banner2Holder(getLayoutInflater().inflate(R.layout.ad_banner_custom, parent, false));
        }

        @Override
        public void onBindViewHolder(Banner2Holder holder, final int position) {

            // Same two-request pattern as Banner1Adapter: plain image, then a radius-20 blur of
            // the same URL.
            ImageRequestBuilder imageRequest = ImageLoader.with(getApplicationContext()).load(bannerUrls2.get(position));
            imageRequest.placeholder(R.drawable.default_image);
            imageRequest.into(holder.image, null);

            ImageRequestBuilder blurRequest = ImageLoader.with(getApplicationContext()).load(bannerUrls2.get(position));
            blurRequest.placeholder(R.drawable.default_image);
            blurRequest.transform(new BlurTransformation(Start_Activity.this, 20));
            blurRequest.into(holder.blurImage, null);

            holder.itemView.setOnClickListener(new BannerClickListener2(this));
        }

        @Override
        public int getItemCount() {
            return bannerUrls2.size();
        }

        /**
         * Same layout ids as Banner1Holder, since every adapter inflates ad_banner_custom.
         */
        public class Banner2Holder extends RecyclerView.ViewHolder {
            public ImageView image;
            public ImageView blurImage;

            public Banner2Holder(View itemView) {
                super(itemView);
                setIsRecyclable(false);
                image = (ImageView) itemView.findViewById(R.id.img);
                blurImage = (ImageView) itemView.findViewById(R.id.blure_img);
            }
        }
    }

    /**
     * Carousel adapter for the app at index 2, backed by bannerUrls3, with
     * StartItemTwoStoreListener on every row.
     */
    public class Banner3Adapter extends RecyclerView.Adapter<Banner3Adapter.Banner3Holder> {
        public final Start_Activity activity = Start_Activity.this;

        @Override
        public Banner3Adapter.Banner3Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Banner3Adapter.Banner3Holder(getLayoutInflater().inflate(R.layout.ad_banner_custom, parent, false));
        }

        @Override
        public void onBindViewHolder(Banner3Holder holder, final int position) {

            ImageRequestBuilder imageRequest = ImageLoader.with(getApplicationContext()).load(bannerUrls3.get(position));
            imageRequest.placeholder(R.drawable.default_image);
            imageRequest.into(holder.image, null);

            ImageRequestBuilder blurRequest = ImageLoader.with(getApplicationContext()).load(bannerUrls3.get(position));
            blurRequest.placeholder(R.drawable.default_image);
            blurRequest.transform(new BlurTransformation(Start_Activity.this, 20));
            blurRequest.into(holder.blurImage, null);

            holder.itemView.setOnClickListener(new StartItemTwoStoreListener(this));
        }

        @Override
        public int getItemCount() {
            return bannerUrls3.size();
        }

        public class Banner3Holder extends RecyclerView.ViewHolder {
            public ImageView image;
            public ImageView blurImage;

            public Banner3Holder(View itemView) {
                super(itemView);
                setIsRecyclable(false);
                image = (ImageView) itemView.findViewById(R.id.img);
                blurImage = (ImageView) itemView.findViewById(R.id.blure_img);
            }
        }
    }

    /**
     * Carousel adapter for the app at index 3, backed by bannerUrls4, with
     * StartItemThreeStoreListener on every row.
     */
    public class Banner4Adapter extends RecyclerView.Adapter<Banner4Adapter.Banner4Holder> {
        public final Start_Activity activity = Start_Activity.this;

        @Override
        public Banner4Adapter.Banner4Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Banner4Adapter.Banner4Holder(getLayoutInflater().inflate(R.layout.ad_banner_custom, parent, false));
        }

        @Override
        public void onBindViewHolder(Banner4Holder holder, final int position) {

            ImageRequestBuilder imageRequest = ImageLoader.with(getApplicationContext()).load(bannerUrls4.get(position));
            imageRequest.placeholder(R.drawable.default_image);
            imageRequest.into(holder.image, null);

            ImageRequestBuilder blurRequest = ImageLoader.with(getApplicationContext()).load(bannerUrls4.get(position));
            blurRequest.placeholder(R.drawable.default_image);
            blurRequest.transform(new BlurTransformation(Start_Activity.this, 20));
            blurRequest.into(holder.blurImage, null);

            holder.itemView.setOnClickListener(new StartItemThreeStoreListener(this));
        }

        @Override
        public int getItemCount() {
            return bannerUrls4.size();
        }

        public class Banner4Holder extends RecyclerView.ViewHolder {
            public ImageView image;
            public ImageView blurImage;

            public Banner4Holder(View itemView) {
                super(itemView);
                setIsRecyclable(false);
                image = (ImageView) itemView.findViewById(R.id.img);
                blurImage = (ImageView) itemView.findViewById(R.id.blure_img);
            }
        }
    }

    /**
     * Carousel adapter for the app at index 4, backed by bannerUrls5, with
     * StartItemFourStoreListener on every row.
     */
    public class Banner5Adapter extends RecyclerView.Adapter<Banner5Adapter.Banner5Holder> {
        public final Start_Activity activity = Start_Activity.this;

        @Override
        public Banner5Adapter.Banner5Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Banner5Adapter.Banner5Holder(getLayoutInflater().inflate(R.layout.ad_banner_custom, parent, false));
        }

        @Override
        public void onBindViewHolder(Banner5Holder holder, final int position) {

            ImageRequestBuilder imageRequest = ImageLoader.with(getApplicationContext()).load(bannerUrls5.get(position));
            imageRequest.placeholder(R.drawable.default_image);
            imageRequest.into(holder.image, null);

            ImageRequestBuilder blurRequest = ImageLoader.with(getApplicationContext()).load(bannerUrls5.get(position));
            blurRequest.placeholder(R.drawable.default_image);
            blurRequest.transform(new BlurTransformation(Start_Activity.this, 20));
            blurRequest.into(holder.blurImage, null);

            holder.itemView.setOnClickListener(new StartItemFourStoreListener(this));
        }

        @Override
        public int getItemCount() {
            return bannerUrls5.size();
        }

        public class Banner5Holder extends RecyclerView.ViewHolder {
            public ImageView image;
            public ImageView blurImage;

            public Banner5Holder(View itemView) {
                super(itemView);
                setIsRecyclable(false);
                image = (ImageView) itemView.findViewById(R.id.img);
                blurImage = (ImageView) itemView.findViewById(R.id.blure_img);
            }
        }
    }

    /**
     * With a connected network, back opens Back_Activity and this activity stays in the stack;
     * without one it finishes and runs the normal back handling.
     */
    @Override
    public void onBackPressed() {
        ConnectivityManager conMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, so the null check
        // comes before isConnected.
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            startActivity(new Intent(Start_Activity.this, Back_Activity.class));
        } else {
            finish();
            super.onBackPressed();
        }
    }

    /**
     * Cleans up the loader callback and the ad cards' drawing caches before the normal destroy.
     */
    @Override
    public void onDestroy() {
        // The try keeps a never-set handler, which is still null, from stopping the rest of
        // onDestroy.
        try {
            handler.removeCallbacks(loaderRunnable);
        } catch (Exception e) {
        }
        adCard1.destroyDrawingCache();
        adCard2.destroyDrawingCache();
        adCard3.destroyDrawingCache();
        adCard4.destroyDrawingCache();
        adCard5.destroyDrawingCache();

        super.onDestroy();
    }

    /**
     * Builds a POST request to the url_ads string resource with AppsResponseListener and
     * StartLoadedListener, both built with this activity, and hands it to the application-wide
     * request queue, so the result arrives later through those listeners.
     */
    public void fetchAppList() {
        String url = getResources().getString(R.string.url_ads);

        Log.e(log, "get_applist: " + url);
        StartPackageParamsRequest request = new StartPackageParamsRequest(this, Request.Method.POST, url,
                new AppsResponseListener(this), new StartLoadedListener(this));
        ApplicationClass.getInstance().addToRequestQueue(request);
    }

    /**
     * Parses the response in this order: "data2" apps into slots and carousels, then ad card
     * visibility and native loads by app count, then "data1" into appList, then the card
     * listeners. Any JSONException stops the parse at that point, skips the later steps and skips
     * the banner rotation.
     */
    public void parseAppsResponse(String response) {
        JSONObject obj = null;
        try {
            // Hidden before parsing, so even a malformed response removes the loader.
            loaderImage.setVisibility(View.GONE);
            obj = new JSONObject(response);
            JSONArray appArray = obj.getJSONArray("data2");

            for (int i = 0; i < appArray.length(); i++) {
                JSONObject appObject = appArray.getJSONObject(i);
                ItemData appItem = new ItemData();

                // Every item gets the same index value, the total number of "data2" apps; with
                // three apps, all three items get 3.
                appItem.setIndex(appArray.length());
                String app_name = appObject.getString("app_name");
                appItem.setName(app_name);

                appItem.setUrl(appObject.getString("package_name"));

                String app_icon = appObject.getString("app_icon");
                appItem.setLabel(app_icon);

                String description = appObject.getString("description");
                appItem.setHint(description);

                // Only indices 0 to 4 fill header views; with seven apps, indices 5 and 6 are
                // added to appItems but get no text, icon or banners.
                if (i == 0) {
                    appNameText0.setText(app_name);
                    appDescText0.setText(description);
                    ImageRequestBuilder iconRequest = ImageLoader.with(this).load(app_icon);
                    iconRequest.placeholder(R.drawable.default_image);
                    iconRequest.into(logoImage0);
                } else if (i == 1) {
                    appNameText1.setText(app_name);
                    appDescText1.setText(description);
                    ImageRequestBuilder iconRequest = ImageLoader.with(this).load(app_icon);
                    iconRequest.placeholder(R.drawable.default_image);
                    iconRequest.into(logoImage1);
                } else if (i == 2) {
                    appNameText2.setText(app_name);
                    appDescText2.setText(description);
                    ImageRequestBuilder iconRequest = ImageLoader.with(this).load(app_icon);
                    iconRequest.placeholder(R.drawable.default_image);
                    iconRequest.into(logoImage2);
                } else if (i == 3) {
                    appNameText3.setText(app_name);
                    appDescText3.setText(description);
                    ImageRequestBuilder iconRequest = ImageLoader.with(this).load(app_icon);
                    iconRequest.placeholder(R.drawable.default_image);
                    iconRequest.into(logoImage3);
                } else if (i == 4) {
                    appNameText4.setText(app_name);
                    appDescText4.setText(description);
                    ImageRequestBuilder iconRequest = ImageLoader.with(this).load(app_icon);
                    iconRequest.placeholder(R.drawable.default_image);
                    iconRequest.into(logoImage4);
                }

                // Each app needs a "banner" array; if one is missing, getJSONArray throws and the
                // whole parse stops with only the earlier apps filled in.
                JSONArray bannerArray = appObject.getJSONArray("banner");
                for (int j = 0; j < bannerArray.length(); j++) {
                    JSONObject bannerObject = bannerArray.getJSONObject(j);
                    String bannerUrl = bannerObject.getString("banner_img");

                    if (i == 0) {
                        bannerUrls1.add(bannerUrl);
                    } else if (i == 1) {
                        bannerUrls2.add(bannerUrl);
                    } else if (i == 2) {
                        bannerUrls3.add(bannerUrl);
                    } else if (i == 3) {
                        bannerUrls4.add(bannerUrl);
                    } else if (i == 4) {
                        bannerUrls5.add(bannerUrl);
                    }
                }
                appItems.add(appItem);
            }

            // the number of promoted apps decides how many ad cards are shown, once after the
            // loop so that each card gets one native-banner load
            if (appArray.length() == 0) {
                // With no apps, all five slot cards are hidden, but one native banner still loads
                // into container 1.
                adCard1.setVisibility(View.GONE);
                adCard2.setVisibility(View.GONE);
                adCard3.setVisibility(View.GONE);
                adCard4.setVisibility(View.GONE);
                adCard5.setVisibility(View.GONE);

                adLoader1 = new AdManager(Start_Activity.this);
                adLoader1.loadNativeBannerWithRetry(nativeAdContainer1, fbAdCard1);

            } else if (appArray.length() == 1) {
                adLoader1 = new AdManager(Start_Activity.this);
                adLoader1.loadNativeBannerWithRetry(nativeAdContainer1, fbAdCard1);

                adCard1.setVisibility(View.VISIBLE);
                adCard2.setVisibility(View.GONE);
                adCard3.setVisibility(View.GONE);
                adCard4.setVisibility(View.GONE);
                adCard5.setVisibility(View.GONE);

                // The adapters were attached in init_banner with empty lists, so each shown
                // carousel must be notified to display the URLs just added.
                bannerAdapter1.notifyDataSetChanged();

            } else if (appArray.length() == 2) {
                adLoader1 = new AdManager(Start_Activity.this);
                adLoader1.loadNativeBannerWithRetry(nativeAdContainer1, fbAdCard1);

                adLoader2 = new AdManager(Start_Activity.this);
                adLoader2.loadNativeBannerWithRetry(nativeAdContainer2, fbAdCard2);

                adCard1.setVisibility(View.VISIBLE);
                adCard2.setVisibility(View.VISIBLE);
                adCard3.setVisibility(View.GONE);
                adCard4.setVisibility(View.GONE);
                adCard5.setVisibility(View.GONE);

                bannerAdapter1.notifyDataSetChanged();
                bannerAdapter2.notifyDataSetChanged();

            } else if (appArray.length() == 3) {
                // For three apps, loaders 1 to 3 start, cards 1 to 3 show, cards 4 and 5 are
                // hidden, and adapters 1 to 3 are notified.
                adLoader1 = new AdManager(Start_Activity.this);
                adLoader1.loadNativeBannerWithRetry(nativeAdContainer1, fbAdCard1);

                adLoader2 = new AdManager(Start_Activity.this);
                adLoader2.loadNativeBannerWithRetry(nativeAdContainer2, fbAdCard2);

                adLoader3 = new AdManager(Start_Activity.this);
                adLoader3.loadNativeBannerWithRetry(nativeAdContainer3, fbAdCard3);

                adCard1.setVisibility(View.VISIBLE);
                adCard2.setVisibility(View.VISIBLE);
                adCard3.setVisibility(View.VISIBLE);
                adCard4.setVisibility(View.GONE);
                adCard5.setVisibility(View.GONE);

                bannerAdapter1.notifyDataSetChanged();
                bannerAdapter2.notifyDataSetChanged();
                bannerAdapter3.notifyDataSetChanged();

            } else if (appArray.length() == 4) {
                adLoader1 = new AdManager(Start_Activity.this);
                adLoader1.loadNativeBannerWithRetry(nativeAdContainer1, fbAdCard1);

                adLoader2 = new AdManager(Start_Activity.this);
                adLoader2.loadNativeBannerWithRetry(nativeAdContainer2, fbAdCard2);

                adLoader3 = new AdManager(Start_Activity.this);
                adLoader3.loadNativeBannerWithRetry(nativeAdContainer3, fbAdCard3);

                adLoader4 = new AdManager(Start_Activity.this);
                adLoader4.loadNativeBannerWithRetry(nativeAdContainer4, fbAdCard4);

                adCard1.setVisibility(View.VISIBLE);
                adCard2.setVisibility(View.VISIBLE);
                adCard3.setVisibility(View.VISIBLE);
                adCard4.setVisibility(View.VISIBLE);
                adCard5.setVisibility(View.GONE);


                bannerAdapter1.notifyDataSetChanged();
                bannerAdapter2.notifyDataSetChanged();
                bannerAdapter3.notifyDataSetChanged();
                bannerAdapter4.notifyDataSetChanged();

            } else if (appArray.length() >= 5) {
                adLoader1 = new AdManager(Start_Activity.this);
                adLoader1.loadNativeBannerWithRetry(nativeAdContainer1, fbAdCard1);

                adLoader2 = new AdManager(Start_Activity.this);
                adLoader2.loadNativeBannerWithRetry(nativeAdContainer2, fbAdCard2);

                adLoader3 = new AdManager(Start_Activity.this);
                adLoader3.loadNativeBannerWithRetry(nativeAdContainer3, fbAdCard3);

                adLoader4 = new AdManager(Start_Activity.this);
                adLoader4.loadNativeBannerWithRetry(nativeAdContainer4, fbAdCard4);

                adLoader5 = new AdManager(Start_Activity.this);
                adLoader5.loadNativeBannerWithRetry(nativeAdContainer5, fbAdCard5);

                adCard1.setVisibility(View.VISIBLE);
                adCard2.setVisibility(View.VISIBLE);
                adCard3.setVisibility(View.VISIBLE);
                adCard4.setVisibility(View.VISIBLE);
                adCard5.setVisibility(View.VISIBLE);

                bannerAdapter1.notifyDataSetChanged();
                bannerAdapter2.notifyDataSetChanged();
                bannerAdapter3.notifyDataSetChanged();
                bannerAdapter4.notifyDataSetChanged();
                bannerAdapter5.notifyDataSetChanged();
            }

            // "data1" is read only after the ad cards are set up; if it is missing, the cards stay
            // visible but get no click listeners and no rotation is scheduled.
            JSONArray moreArray = obj.getJSONArray("data1");
            for (int i = 0; i < moreArray.length(); i++) {
                JSONObject appObject = moreArray.getJSONObject(i);
                ItemData appItem = new ItemData();

                appItem.setName(appObject.getString("app_name"));
                appItem.setUrl(appObject.getString("package_name"));
                appItem.setLabel(appObject.getString("app_icon"));
                appItem.setHint(appObject.getString("description"));
                // appList is static: the Splashactivity.adUrl path in onCreate clears it before
                // this parse, and the fetchAppList route goes through AppsResponseListener, which
                // clears it too.
                appList.add(appItem);
            }

            // Each slot card gets its own listener class, each wrapping a new AppsResponseListener
            // built with this activity.
            adCard1.setOnClickListener(new AppLinkFirstClickListener(new AppsResponseListener(this)));
            adCard2.setOnClickListener(new AppLinkSecondClickListener(new AppsResponseListener(this)));
            adCard3.setOnClickListener(new AppLinkThirdClickListener(new AppsResponseListener(this)));
            adCard4.setOnClickListener(new FourthAppLinkListener(new AppsResponseListener(this)));
            adCard5.setOnClickListener(new FifthAppLinkListener(new AppsResponseListener(this)));

        } catch (JSONException e) {
            // On a parse failure the method returns here, so no rotation is started.
            e.printStackTrace();
            Log.e("Error", e.getMessage());
            return;
        }

        try {
            // The no-argument Handler binds to the calling thread's looper, and the rotator gets
            // both this activity and that handler; the first run comes after 4000 ms, which is
            // four seconds.
            Handler rotationHandler = new Handler();
            rotationHandler.postDelayed(new StartBannerRotator(Start_Activity.this, rotationHandler), 4000);
        } catch (Exception e) {
        }
    }

    /**
     * The builder's callback field is set before the WRITE_EXTERNAL_STORAGE request is made, so
     * the callback is in place before any result comes back.
     */
    public final void requestStoragePermission(final SyncResultCallback callback) {

        // The builder holds this activity as its context for the request.
        PermissionRequest.Builder permissionBuilder = new PermissionRequest.Builder(this);
        permissionBuilder.callback = callback;
        permissionBuilder.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // check() starts the permission check with the callback already attached to the built
        // request.
        permissionBuilder.build().check();
    }

}
