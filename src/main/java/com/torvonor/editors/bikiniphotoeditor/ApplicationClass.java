/*
 * Keeps a static reference to the running Application, opens its preference files, starts push
 * notification setup and owns one lazily built request queue that screens add their requests to.
 * On each creation it posts a request to a configured URL unless a stored flag is nonzero. It also
 * offers a static helper that shares an image together with promotional text through the system
 * chooser.
 */
package com.torvonor.editors.bikiniphotoeditor;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.CacheDispatcher;
import com.android.volley.Request;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import app.http.queue.NetworkDispatcher;
import app.http.queue.RequestQueue;
import app.push.NotificationConfig;
import app.ui.listeners.AdStatusResponseListener;
import app.ui.listeners.EmptyResponseListener;
import app.ui.listeners.PackageParamsRequest;

import java.io.File;

public class ApplicationClass extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    public static ApplicationClass instance;
    public  RequestQueue requestQueue;
    public static int adShowInterval = 5;
    public static int adLoadInterval = 3;

    public static SharedPreferences adPrefs;
    public static SharedPreferences adPref;

    public static synchronized ApplicationClass getInstance() {
        return instance;
    }

    /**
     * The queue is built on the first call and the same instance is returned afterwards; its disk
     * cache lives in a "volley" folder under the app cache directory.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            Context applicationContext = this.getApplicationContext();
            BasicNetwork network = new BasicNetwork(new HurlStack());
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");
            RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);

            // stop any running dispatchers before starting new ones
            CacheDispatcher oldCacheDispatcher = queue.cacheDispatcher;
            // Quitting any dispatchers that already exist keeps old threads from competing with
            // the new ones for the same queues.
            if (oldCacheDispatcher != null) {
                oldCacheDispatcher.quit();
            }
            NetworkDispatcher[] oldNetworkDispatchers = queue.networkDispatchers;
            // Declared here but used only by the start loop below, so that loop begins at slot 0.
            int index = 0;
            for (NetworkDispatcher dispatcher : oldNetworkDispatchers) {
                if (dispatcher != null) {
                    // The quit flag is set first and the thread is then interrupted, so a
                    // dispatcher blocked waiting on the queue wakes and sees the flag.
                    dispatcher.quit = true;
                    dispatcher.interrupt();
                }
            }

            // The cache dispatcher moves entries from the cache queue to the network queue when it
            // cannot serve them, so it shares both queues with the network dispatchers.
            queue.cacheDispatcher = new CacheDispatcher(queue.cacheQueue, queue.networkQueue, queue.cache, queue.responseDelivery);
            queue.cacheDispatcher.start();
            // One new dispatcher fills each slot of the existing array, so the thread count is
            // fixed by the array length; all of them share one network queue, network, cache and
            // delivery.
            for (; index < queue.networkDispatchers.length; index++) {
                NetworkDispatcher dispatcher = new NetworkDispatcher(queue.networkQueue, queue.network, queue.cache, queue.responseDelivery);
                queue.networkDispatchers[index] = dispatcher;
                dispatcher.start();
            }
            // The field is set only after every dispatcher has started, so later calls reuse a
            // running queue.
            requestQueue = queue;
        }
        return requestQueue;
    }

    public void requestPlusOne()
    {
        String url = getResources().getString(R.string.url_plus_one);
        // POSTs to the url_plus_one resource; the reply goes to AdStatusResponseListener and
        // errors go to EmptyResponseListener.
        PackageParamsRequest packageParamsRequest = new PackageParamsRequest(this, Request.Method.POST,url,new AdStatusResponseListener(this),new EmptyResponseListener(this));
        getInstance().addToRequestQueue(packageParamsRequest);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        adPrefs = getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = adPrefs.edit();
        // The instance must be set before requestPlusOne below, because that method goes through
        // getInstance.
        instance = this;

        adPref = getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        adPref.edit();


        NotificationConfig.Builder builder = NotificationConfig.init(this);
        NotificationConfig.NotificationStyle style = NotificationConfig.NotificationStyle.Notification;
        // The builder fields are filled in first because start reads the configuration from the
        // builder.
        builder.loggingEnabled = false;
        builder.notificationStyle = style;
        builder.persistenceMessageSaved = true;
        builder.start();

        SharedPreferences prefs = getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        // The flag defaults to 0, so while nothing has stored a nonzero value the request is sent
        // on every application start.
        int iss=prefs.getInt("isadd_indownload",0);
        if(iss==0)
        {
            requestPlusOne();
        }


    }

    public <T> void addToRequestQueue(final Request<T> request)
    {
        // Going through getRequestQueue builds the queue on demand if no request has been added
        // yet.
        getRequestQueue().add(request);
    }

    /**
     * Sends an image URI as a PNG stream together with a promotional text through the system
     * chooser, and shows a toast when no activity can take the share.
     */
    public static void shareImage(Context context, String imageUri) {
        Uri uri = Uri.parse(imageUri);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/png");
        intent.putExtra("android.intent.extra.STREAM", uri);
        StringBuilder shareText = new StringBuilder();
        shareText.append("\n");
        shareText.append("*Bikini Photo Editor*");
        shareText.append("\n\n");
        shareText.append("\ud83d\udd25 More than 50+ Latest Bikini Photo Suit.");
        shareText.append("\n");
        shareText.append("\ud83d\udd25 Bikini girls");
        shareText.append("\n");
        shareText.append("\ud83d\udd25 Set your photo as wallpaper");
        shareText.append("\n");
        shareText.append("\ud83d\udd25 Latest Bikini");
        shareText.append("\n");
        shareText.append("\ud83d\udd25 Bikini Templates And Suit Sticker");
        shareText.append("\n\n");

        shareText.append("\ud83d\udc47    \ud83d\udc47    \ud83d\udc47   \ud83d\udc47");
        shareText.append("\n");
        // The store link is built from the running package name, so it points at whichever package
        // runs this code.
        shareText.append("*https://play.google.com/store/apps/details?id=");
        shareText.append(context.getPackageName());
        shareText.append("*");
        intent.putExtra("android.intent.extra.TEXT", shareText.toString());

        try {
            context.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, " Sorry, Not able to Share!", Toast.LENGTH_SHORT).show();
        }
    }
}
