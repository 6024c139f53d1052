/*
 * Full-screen splash that starts a POST request for the ad configuration, plays a zoom-out on the
 * logo and a GIF loader from assets. It schedules two delayed tasks on the main thread: one at 600
 * ms that receives the hidden progress view, and one at 3000 ms that receives the activity.
 * Responses and errors go to listener classes, and isNetworkAvailable reports whether an active
 * network is connected.
 */
package com.torvonor.editors.bikiniphotoeditor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import app.ui.listeners.SplashRotateRunnable;
import app.ui.listeners.SplashNavigateRunnable;
import app.ui.listeners.SplashResponseListener;
import app.ui.listeners.SplashErrorListener;
import app.ui.listeners.SplashVolleyRequest;
import com.android.volley.Request;

public class Splashactivity extends AppCompatActivity {

    /**
     * Static, so one value is shared across all instances; this class only declares it.
     */
    public static String adUrl;
    public ImageView loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // The request is queued before the views are set up and runs alongside the splash timers.
        // Nothing here waits for it.
        fetchAdConfig(Splashactivity.this);


        ImageView progress = findViewById(R.id.progress);

        ImageView img = findViewById(R.id.img);
        // The progress view starts hidden, and the runnable posted for 600 ms receives it.
        progress.setVisibility(View.GONE);
        Animation zoomOutAnimation = AnimationUtils.loadAnimation(this,
                R.anim.zoom_out);
        zoomOutAnimation.setFillAfter(false);
        img.startAnimation(zoomOutAnimation);

        new Handler().postDelayed(new SplashRotateRunnable(this,progress), 600);

        loader = findViewById(R.id.loader);

        // animated loader from the app's assets
        RequestBuilder<GifDrawable> gifRequest = Glide.with(Splashactivity.this).asGif();
        gifRequest.load("file:///android_asset/loader.gif");
        gifRequest.into(loader);

        // The delay is fixed, so this runnable fires at 3000 ms whether or not the ad request has
        // answered.
        new Handler().postDelayed(new SplashNavigateRunnable(this), 3000);

    }

    public void fetchAdConfig(Context context) {

        String url = context.getResources().getString(R.string.url_ads);
        // The result is handled by the listener classes.
        SplashVolleyRequest stringRequest = new SplashVolleyRequest(Splashactivity.this, Request.Method.POST, url, new SplashResponseListener(this), new SplashErrorListener(this));
        // The request goes into the single queue held by ApplicationClass, not a queue owned by
        // this activity.
        ApplicationClass.getInstance().addToRequestQueue(stringRequest);

    }

    public static boolean isNetworkAvailable(Splashactivity splashactivity) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) splashactivity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // A null result means there is no active network. Otherwise the network must report itself
        // connected, not just connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
