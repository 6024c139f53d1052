/*
 * Stand-in for the ad network client's DynamicLoaderFallback: the ad service cannot be had here,
 * so every ad object of this stand-in talks to an AdApi proxy whose handler is the project's
 * com.facebook.ads.a.b.e_2. e_2 links each api proxy to its ad (createAdApi), records the listener
 * (setAdListener) and on loadAd calls reportError, which tells that listener there is no fill.
 */
package com.facebook.ads.internal.dynamicloading;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.a.b.e_2;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Answers the ad objects' calls when no ad service is there.
 */
public final class DynamicLoaderFallback {

    /**
     * The ad API the stand-in's ads call. e_2 answers every method: no content, nothing loaded.
     */
    public interface AdApi {
        /** Gives an ad its own api proxy. */
        AdApi createAdApi(Ad ad);

        void setAdListener(AdListener listener);

        void loadAd();

        boolean isAdLoaded();

        boolean show();

        void downloadMedia();

        void unregisterView();

        String getAdvertiserName();

        String getAdBodyText();

        String getAdSocialContext();

        String getAdCallToAction();

        String getSponsoredTranslation();

        boolean hasCallToAction();

        void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView, List<View> clickableViews);

        void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews);
    }

    /**
     * Time a request takes before its answer arrives. It keeps a listener that reloads on error
     * from spinning the main looper.
     */
    public static final long ANSWER_DELAY_MS = 500;

    /** The listener e_2 recorded for each api proxy. */
    public static final Map<Object, AdListener> sListenersMap = new WeakHashMap<>();

    /** The root proxy; the ads get theirs from its createAdApi. */
    public static final AdApi API = createRootApi();

    private DynamicLoaderFallback() {
    }

    private static AdApi createRootApi() {
        try {
            Map<Object, Ad> adsByProxy = new WeakHashMap<>();
            e_2 handler = new e_2(
                    Collections.singletonList(AdApi.class.getMethod("setAdListener", AdListener.class)),
                    Collections.singletonList(AdApi.class.getMethod("loadAd")),
                    adsByProxy,
                    Collections.singletonList(AdApi.class.getMethod("createAdApi", Ad.class)),
                    null, null, null);
            return (AdApi) Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{AdApi.class}, handler);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * True when both methods have the same name and parameter types.
     */
    public static boolean equalsMethods(Method first, Method second) {
        return first != null && second != null && first.getName().equals(second.getName())
                && Arrays.equals(first.getParameterTypes(), second.getParameterTypes());
    }

    /**
     * Tells the listener recorded for this api proxy, on the main looper after ANSWER_DELAY_MS,
     * that its ad got no fill. The listener is looked up then, so one set right after loadAd
     * hears it too. Returns false when the proxy belongs to no ad.
     */
    public static boolean reportError(final Object proxy, Map<Object, Ad> adsByProxy) {
        final Ad ad = adsByProxy.get(proxy);
        if (ad == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                AdListener listener = sListenersMap.get(proxy);
                if (listener != null) {
                    listener.onError(ad, AdError.NO_FILL);
                }
            }
        }, ANSWER_DELAY_MS);
        return true;
    }
}
