package app.ui.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.torvonor.editors.bikiniphotoeditor.ApplicationClass;
import com.torvonor.editors.bikiniphotoeditor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Facade for loading ads.
 * <p>
 * Encapsulates placement IDs and provides convenient loaders for
 * native, native banner, banner and interstitial ads.
 */
public class AdManager {

    public NativeAd nativeAd;
    public NativeBannerAd nativeBannerAd;
    public InterstitialAd interstitialAd;
    public InterstitialAd preloadedInterstitialAd;
    /**
     * Shared by InterstitialLoadListener and dismissLoadingDialog; it stays null until an
     * interstitial loads.
     */
    public ProgressDialog loadingDialog;
    /**
     * Placement IDs are passed to each ad constructor when the ad is created.
     */
    public String nativeBannerPlacementId = "YOUR_NATIVE_BANNER_PLACEMENT_ID";
    public String nativeAdPlacementId = "YOUR_NATIVE_PLACEMENT_ID";
    public String interstitialPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public String bannerPlacementId = "YOUR_BANNER_PLACEMENT_ID";
    public String logTag = "Ad_manager";
    public Context context;


    /**
     * Creates an AdManager bound to the given context.
     *
     * @param context any Context; stored for later ad loading
     */
    public AdManager(Context context) {
        this.context = context;
    }


    /**
     * Loads and shows a native ad in the given layout.
     *
     * @param adLayout container to host the native ad
     */
    public void loadNativeAd(NativeAdLayout adLayout) {
        // Each call replaces the previous ad instance; callbacks from older instances still
        // reference this manager.
        nativeAd = new NativeAd(context, nativeAdPlacementId);
        NativeAdListener nativeAdListener = new NativeAdLogListener(this, adLayout);
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();
    }

    /**
     * Loads a native banner into the given card view.
     *
     * @param adLayout native ad layout
     * @param cardView host view for the banner
     */
    public void loadNativeBannerAd(NativeAdLayout adLayout, CardView cardView) {
        // Replacing nativeBannerAd makes any earlier listener drop its callbacks through the
        // identity check.
        nativeBannerAd = new NativeBannerAd(context, nativeBannerPlacementId);
        NativeAdListener nativeBannerAdListener = new NativeBannerSimpleListener(this, cardView, adLayout);
        nativeBannerAd.setAdListener(nativeBannerAdListener);
        nativeBannerAd.loadAd();
    }

    /**
     * Loads an interstitial ad.
     */
    public void loadInterstitialAd() {
        // The listener is set after loadAd(); callbacks assume it is attached before they arrive.
        interstitialAd = new InterstitialAd(context, interstitialPlacementId);
        // Load the interstitial ad
        interstitialAd.loadAd();

        // Set the adListener
        interstitialAd.setAdListener(new InterstitialLoadListener(this));

    }


    /**
     * Loads a native banner; if unfilled, retries loading.
     *
     * @param adLayout native ad layout
     * @param cardView host view for the banner
     */
    public void loadNativeBannerWithRetry(NativeAdLayout adLayout, CardView cardView) {
        // Same as loadNativeBannerAd but with the retry listener; a failure leads to one reload
        // through the simple listener.
        nativeBannerAd = new NativeBannerAd(context, nativeBannerPlacementId);
        NativeAdListener nativeBannerAdListener = new NativeBannerRetryListener(this, cardView, adLayout);
        nativeBannerAd.setAdListener(nativeBannerAdListener);
        nativeBannerAd.loadAd();
    }

    /**
     * Dismisses any currently-showing loading dialog.
     */
    public void dismissLoadingDialog() {
        try {
            // isShowing() is evaluated before the null check, so a null dialog throws; the
            // surrounding catch swallows it.
            if (loadingDialog.isShowing() && loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads a standard banner and binds it to the provided container.
     *
     * @param adContainer host container for the banner
     */
    public void loadBannerAd(LinearLayout adContainer) {
        Log.e("reload", "onAdFailedToLoad: ");
        final AdView adView = new AdView(context, bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        // Earlier banners are cleared so the container holds only one.
        adContainer.removeAllViews();
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Set the listener
        AdListener adListener = new BannerAdListener(this);
        // Request an ad
        adView.setAdListener(adListener);
        adView.loadAd();
    }


    public final void inflateNativeAd(NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        // Detaches any views registered earlier so the ad can bind to the new layout.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.nativ_custom, nativeAdLayout, false);
        // The view is inflated with attachToRoot false and then added here, so the layout params
        // come from the parent.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        // The choices container is cleared so repeated inflation does not stack options views.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space so the layout does not shift.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the clickable views to the native ad instance.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdSocialContext);

        // The media view and icon are passed separately from the clickable list; the whole adView
        // is the tracked container.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }

    public final void inflateNativeBannerAd(NativeBannerAd nativeBannerAd, NativeAdLayout adLayout) {
        // Unregisters first so the ad can be bound to a fresh view.
        nativeBannerAd.unregisterView();
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(context);
        View adView = inflater.inflate(R.layout.nativ_ad_bottem, adLayout, false);
        // Each call adds another view to adLayout; earlier views are not removed here.
        adLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        CardView nativeAdCallToAction = adView.findViewById(R.id.button);
        TextView b_name = adView.findViewById(R.id.b_name);
        b_name.setText(nativeBannerAd.getAdCallToAction());
        // The call-to-action is a CardView whose text goes into b_name.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);


        // Set the Text.
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());

        // Register the clickable views to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdIconView);
        clickableViews.add(nativeAdSocialContext);

        // The banner variant registers only an icon, with no media view.
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }


    /**
     * Loads an interstitial every N clicks (based on ApplicationClass counters)
     * and displays it when available.
     */
    public void showInterstitialOnInterval() {
        // The click counter persists in preferences, so intervals continue across launches.
        int adcount = ApplicationClass.adPrefs.getInt("adcount", 0);
        adcount++;
        ApplicationClass.adPrefs.edit().putInt("adcount", adcount).apply();

        // Loading starts one interval before display is expected; for example, with a load
        // interval of 3 and a show interval of 4, clicks 3, 6 and so on start a load.
        if (adcount % ApplicationClass.adLoadInterval == 0) {
            preloadedInterstitialAd = new InterstitialAd(context, interstitialPlacementId);
            preloadedInterstitialAd.loadAd();
            preloadedInterstitialAd.setAdListener(new EmptyInterstitialListener(this));

        }

        if (adcount % ApplicationClass.adShowInterval == 0) {
            // The counter resets only on show intervals, whether or not an ad was ready; a load
            // interval larger than the show interval would never be reached.
            ApplicationClass.adPrefs.edit().putInt("adcount", 0).apply();
            // When the preload has not finished, this show interval is skipped without retrying.
            if (preloadedInterstitialAd != null && preloadedInterstitialAd.isAdLoaded()) {
                final ProgressDialog progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Please wait ad is loading");
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The 1000 ms delay shows the loading dialog before the interstitial.
                new Handler().postDelayed(new DialogDismissRunnable(this, progressDialog), 1000);

            }
        }
    }

}
