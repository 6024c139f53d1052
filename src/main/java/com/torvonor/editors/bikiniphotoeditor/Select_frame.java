/*
 * Screen where the user places the cropped photo against one of 25 bikini frame drawables.
 * onCreate copies the frame index left by the crop screen into the static selectedFrame and uses
 * it to pick the ImageSwitcher's background from frameIds. It shows the photo held in
 * home_activity.selectedBitmap with a touch listener, and wires the navigation, flip, mirror and
 * next/previous buttons to listener classes that receive this activity. Ads load on creation, and
 * the ad helper's loading dialog is dismissed on destroy. Back asks for confirmation, and
 * captureView renders any view to a bitmap.
 */
package com.torvonor.editors.bikiniphotoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import app.ui.listeners.PreviousFrameListener;
import app.ui.listeners.OpenStartListener;
import app.ui.listeners.OpenBackPanelListener;
import app.ui.listeners.HideOverlayListener;
import app.ui.listeners.ExitConfirmListener;
import app.ui.listeners.OpenEditorListener;
import app.ui.listeners.OpenFreeCropListener;
import app.ui.listeners.FrameFlipListener;
import app.ui.listeners.FrameMirrorListener;
import app.ui.listeners.ImageViewFactory;
import app.ui.listeners.NextFrameListener;
import app.ui.listeners.AdManager;
import app.ui.listeners.DismissListener;
import app.ui.listeners.touch.ImageTouchListener;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.FreeCropActivity;

public class Select_frame extends AppCompatActivity {

    /**
     * selectedFrame is an index into this array, so valid values run from 0 to 24. Adding or
     * reordering entries changes which frame a given index means.
     */
    public static final    int[] frameIds                 =
   {
            R.drawable.bikini1,
            R.drawable.bikini2,
            R.drawable.bikini3,
            R.drawable.bikini4,
            R.drawable.bikini5 ,
            R.drawable.bikini6,
            R.drawable.bikini7,
            R.drawable.bikini8,
            R.drawable.bikini9,
            R.drawable.bikini10,
            R.drawable.bikini11,
            R.drawable.bikini12,
            R.drawable.bikini13,
            R.drawable.bikini14,
            R.drawable.bikini15,
            R.drawable.bikini16,
            R.drawable.bikini17,
            R.drawable.bikini18,
            R.drawable.bikini19,
            R.drawable.bikini20,
            R.drawable.bikini21,
            R.drawable.bikini22,
            R.drawable.bikini23,
            R.drawable.bikini24,
            R.drawable.bikini25

    };
    /**
     * Being static, the value outlives the activity and is shared with any code that reads it.
     * onCreate overwrites it from FreeCropActivity.frameIndex.
     */
    public    static int    selectedFrame = 0;
    public ImageView adView;
    public FrameLayout frameLayout;
    public ImageSwitcher imageSwitcher;
    public ImageView previousButton;
    public ImageView backgroundView;
    public ImageView nextButton;
    public ImageView editButton;
    public ImageView flipPhotoButton;
    public ImageView croppedImage;
    public ImageView flipFrameButton;
    public ImageView backButton;
    /**
     * Distinct from nextButton: this view opens the editor, while nextButton gets the next-frame
     * listener.
     */
    public ImageView nextButtonView;
    public ImageView navigateButton;

    public LinearLayout bannerContainer;
    public AdManager adHelper;

    public    Select_frame () {}

    /**
     * These static accessors give the listener classes access to the activity's views and ad helper.
     */
    public static AdManager getAdHelper(Select_frame activity) {
        return activity.adHelper;
    }

    public static void setAdHelper(Select_frame activity, AdManager adManager) {
        activity.adHelper = adManager;
    }

    public static ImageSwitcher getImageSwitcher(Select_frame activity) {
        return activity.imageSwitcher;
    }

    public static View getNavigateButton(Select_frame activity) {
        return activity.navigateButton;
    }

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_select_frame);

        this.adView = findViewById (R.id.ad);
        Animation shakeAnimation = AnimationUtils.loadAnimation (this, R.anim.shake_animation);
        this.adView.startAnimation (shakeAnimation);
        this.adView.setOnClickListener (new OpenBackPanelListener (this));
        // Must be set before the switcher background is chosen below, because that lookup uses
        // this index. An index outside 0 to 24 would throw ArrayIndexOutOfBoundsException there.
        selectedFrame = FreeCropActivity.frameIndex;
        this.navigateButton = findViewById (R.id.navigate);
        this.navigateButton.setOnClickListener (new HideOverlayListener (this));


        bannerContainer = findViewById(R.id.banner_container);
        adHelper = new AdManager(Select_frame.this);
        adHelper.loadInterstitialAd();
        adHelper.loadBannerAd(bannerContainer);


        this.previousButton = findViewById (R.id.idBtnPrevious);
        this.nextButton = findViewById (R.id.idBtnNext);
        this.imageSwitcher = findViewById (R.id.idImageSwitcher);
        this.croppedImage = findViewById (R.id.croped_img);
        // The photo comes from a static field on the home screen, so that field must be set before
        // this screen opens.
        Glide.with (this).load (home_activity.selectedBitmap).into (croppedImage);
        croppedImage.setOnTouchListener(new ImageTouchListener());
        this.editButton = findViewById (R.id.edit);
        this.flipFrameButton = findViewById (R.id.flip_frame);
        this.flipPhotoButton = findViewById (R.id.flip_photo);
        this.backButton = findViewById (R.id.back);
        this.nextButtonView = findViewById (R.id.next);
        this.backgroundView = findViewById (R.id.backgronud);
        Glide.with (this).load (R.drawable.png_im).into (backgroundView);
        this.frameLayout = findViewById (R.id.framelayout);
        this.backButton.setOnClickListener (new ExitConfirmListener (this));
        this.nextButtonView.setOnClickListener (new OpenEditorListener (this));
        this.editButton.setOnClickListener (new OpenFreeCropListener (this));
        this.flipPhotoButton.setOnClickListener (new FrameFlipListener (this));
        this.flipFrameButton.setOnClickListener (new FrameMirrorListener (this));
        // The frame is drawn as the switcher's background, while the factory supplies the child
        // ImageViews the switcher swaps between.
        this.imageSwitcher.setBackgroundResource (frameIds[selectedFrame]);
        this.imageSwitcher.setFactory (new ImageViewFactory (this));
        this.nextButton.setOnClickListener (new NextFrameListener (this));
        this.previousButton.setOnClickListener (new PreviousFrameListener (this));
    }

    @Override
    public void onDestroy ()
    {
        // The dialog is dismissed before super.onDestroy, while the activity's window still
        // exists.
        adHelper.dismissLoadingDialog();
        super.onDestroy ();
    }

    public void onBackPressed ()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder (this);
        // message, title and the "no" / "yes" buttons of the confirmation dialog
        alertDialogBuilder.setMessage ("Are you sure to back your progress will be lost..");
        alertDialogBuilder.setTitle ("Alert");
        // The buttons are reversed from the usual layout. The positive button is labeled no and
        // only dismisses, while the negative button is labeled yes and goes to the start screen.
        alertDialogBuilder.setPositiveButton ("no", new DismissListener (this));
        alertDialogBuilder.setNegativeButton ("yes", new OpenStartListener (this));
        alertDialogBuilder.create ().show ();
    }

    public final Bitmap captureView (View view)
    {
        // The bitmap matches the view's current laid-out size at 4 bytes per pixel, so 1080 by
        // 1080 takes 4,665,600 bytes. A view not yet laid out has width or height 0, and
        // createBitmap throws IllegalArgumentException for that.
        Bitmap bitmap = Bitmap.createBitmap (view.getWidth (), view.getHeight (), Bitmap.Config.ARGB_8888);
        // Drawing through a Canvas backed by the bitmap captures the view and its children as they
        // are currently rendered.
        view.draw (new Canvas (bitmap));
        return bitmap;
    }
}
