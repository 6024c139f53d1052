/*
 * Final screen that shows the image just saved by the editor and offers back, home and share
 * actions. onCreate sets up a no-internet dialog, loads a banner ad, and previews the image held
 * in edit_activity.savedImage. It gives each button a listener that receives this activity.
 * checkPackage and isPackageInstalled report whether a given package is installed, using the
 * PackageManager of the Context passed in.
 */
package com.torvonor.editors.bikiniphotoeditor;

import am.appwise.components.ni.NoInternetDialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import app.ui.listeners.SaveBackListener;
import app.ui.listeners.SaveHomeListener;
import app.ui.listeners.ShareWhatsAppListener;
import app.ui.listeners.FacebookShareListener;
import app.ui.listeners.InstagramShareListener;
import app.ui.listeners.ShareImageListener;
import app.ui.listeners.AdManager;

public class Save_ShareActivity extends AppCompatActivity
{
    public ImageView backButton;
    public ImageView homeButton;
    public ImageView mainImage;
    public ImageView whatsappButton;
    public ImageView facebookButton;
    public ImageView instagramButton;
    public ImageView moreButton;

    public LinearLayout bannerContainer;
    public AdManager adHelper;

    /**
     * Gives the share listeners this screen's ad loader.
     */
    public static AdManager getAdHelper (Save_ShareActivity activity)
    {
        return activity.adHelper;
    }

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_save__share);
        int firstColor = Color.parseColor ("#066fcc");
        int secondColor = Color.parseColor ("#066fcc");
        int thirdColor = Color.parseColor ("#066fcc");
        // All three color arguments get the same blue parsed above, and the remaining zero, null
        // and false arguments are passed through as given.
        NoInternetDialog noInternetDialog = new NoInternetDialog (this, firstColor, secondColor, thirdColor, 0, 0, 0.0F, null, null, 0, 0, 0, 0, false);
        noInternetDialog.setConnectionCallback (null);


        adHelper = new AdManager(this);
        bannerContainer = findViewById(R.id.banner_container);
        adHelper.loadBannerAd(bannerContainer);

        this.backButton = findViewById (R.id.back);
        this.homeButton = findViewById (R.id.home);
        this.mainImage = findViewById (R.id.main_image);
        this.whatsappButton = findViewById (R.id.whatsapp);
        this.facebookButton = findViewById (R.id.facebook);
        this.instagramButton = findViewById (R.id.instagram);
        this.moreButton = findViewById (R.id.more);

        // The preview is read from a static field on the editor screen, so that field must already
        // hold the saved image when this screen starts.
        Glide.with (this).load (edit_activity.savedImage).into (mainImage);
        this.backButton.setOnClickListener (new SaveBackListener (this));
        this.homeButton.setOnClickListener (new SaveHomeListener (this));
        this.whatsappButton.setOnClickListener (new ShareWhatsAppListener (this));
        this.facebookButton.setOnClickListener (new FacebookShareListener(this));
        this.instagramButton.setOnClickListener (new InstagramShareListener (this));
        this.moreButton.setOnClickListener (new ShareImageListener (this));
    }

    public boolean checkPackage (String packagename, Context context)
    {
        // Delegates unchanged, so both methods give the same answer for the same package and
        // Context.
        return isPackageInstalled (packagename, context);
    }

    public final boolean isPackageInstalled (String packagename, Context context)
    {
        PackageManager pm = context.getPackageManager ();
        boolean app_installed = false;
        try
        {
            // GET_ACTIVITIES also asks for the package's activities, but only whether the call
            // succeeds matters. A missing package throws NameNotFoundException, which skips the
            // assignment and leaves the flag false.
            pm.getPackageInfo (packagename, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace ();
        }
        return app_installed;
    }
}
