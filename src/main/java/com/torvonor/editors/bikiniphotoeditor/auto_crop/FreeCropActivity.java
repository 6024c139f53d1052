/*
 * Lets the user trace a freehand outline over the image picked on the home screen and keeps only
 * the traced area. onCreate scales home_activity.selectedBitmap to fit the screen, and
 * setupCropView lays a CropPathView of the same size over it to record the trace in the static
 * CropPathView.points. Done turns those points into a feathered mask and draws the masked bitmap
 * into imageView. It then clears the points, and 100 ms later CropSaveRunnable copies rootLayout
 * back into home_activity.selectedBitmap and opens EraseActivity. Rotate and reset rebuild the
 * crop view on the current bitmap.
 */
package com.torvonor.editors.bikiniphotoeditor.auto_crop;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.photo.editor.common.crop.CropPathView;
import app.ui.listeners.AdManager;

import com.google.android.material.snackbar.Snackbar;
import com.torvonor.editors.bikiniphotoeditor.EraseActivity;
import com.torvonor.editors.bikiniphotoeditor.R;
import com.torvonor.editors.bikiniphotoeditor.Select_frame;
import com.torvonor.editors.bikiniphotoeditor.home_activity;

public class FreeCropActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Copied from Select_frame.selectedFrame on every onCreate; being static, it keeps the last
     * copied value for any code that reads it.
     */
    public static int frameIndex;
    public ImageView imageView;
    public Bitmap bitmap;
    public CropPathView cropView;
    public LinearLayout bannerContainer;
    public LinearLayout doneButton;
    public LinearLayout resetButton, rotateButton;
    public RelativeLayout rootLayout, cropLayout;
    public RelativeLayout closeLayout;
    public ProgressDialog progressDialog;
    /**
     * imageWidth and imageHeight hold the size onCreate fits the bitmap to and are not updated by
     * rotate; the screen values are display pixels from DisplayMetrics.
     */
    public int imageHeight, screenWidth, imageWidth, screenHeight;
    /**
     * Replaced with a new builder on each shrink step in onCreate, so it only ever holds the last
     * size logged.
     */
    public StringBuilder logBuilder;
    /**
     * Stays 0 until the first rotate tap sets it to 90; it is never increased, so each tap adds a
     * quarter turn to the already turned bitmap.
     */
    public int rotation = 0;

    /**
     * Runs on the main thread through the Handler posted in onClick, after the masked preview has
     * been set on imageView.
     */
    class CropSaveRunnable implements Runnable {
        public final FreeCropActivity owner;

        public CropSaveRunnable(FreeCropActivity owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // The capture has to come before imageView is cleared two lines down, or the copied
            // layout would no longer hold the cropped image.
            home_activity.selectedBitmap = FreeCropActivity.captureViewOf(owner, FreeCropActivity.getRootLayout(owner));
            owner.startActivity(new Intent(owner, EraseActivity.class));
            FreeCropActivity.getImageView(owner).setImageBitmap(null);
            // Gives the screen a new, empty CropPathView on the unchanged bitmap, so returning
            // here starts a fresh trace.
            FreeCropActivity.reinitCropView(owner);
            FreeCropActivity.getProgressDialog(owner).dismiss();

        }

    }

    /**
     * Sizes the crop container to the current bitmap and puts a new CropPathView over it in place
     * of the old one. The view's coordinates therefore match bitmap pixels.
     */
    public final void setupCropView() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cropLayout.getLayoutParams();
        params.height = bitmap.getHeight();
        params.width = bitmap.getWidth();
        cropLayout.setLayoutParams(params);
        // Removing the old view before adding the new one keeps exactly one CropPathView in the
        // container.
        cropLayout.removeView(cropView);
        cropView = new CropPathView(this, bitmap);
        cropLayout.addView(cropView);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.closeView) {
            closeLayout.setVisibility(View.GONE);
        } else if (id == R.id.done) {
            // The root layout is made visible so captureView has something
            // drawn to copy.
            rootLayout.setVisibility(View.VISIBLE);
            // points is static on CropPathView and is shared across instances. An empty trace
            // shows a short Snackbar and stops.
            if (CropPathView.points.size() == 0) {
                Snackbar snackbar = Snackbar.make(rootLayout, "Please Crop it", Snackbar.LENGTH_SHORT);
                ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                snackbar.show();
                return;
            }
            System.out.println("boolean_value" + true);
            // Must run before clearPoints, because it builds its mask from the static points list
            // that the next line empties.
            renderCroppedBitmap(true);
            CropPathView.clearPoints();

            progressDialog = ProgressDialog.show(this, "Please Wait", "Image is saving");

            // The dialog is shown first; the capture and the switch to EraseActivity happen when
            // the runnable fires about 100 ms later.
            new Handler().postDelayed(new CropSaveRunnable(this), 100);
        } else if (id == R.id.reset) {
            // Only the preview and the crop view are rebuilt; the bitmap keeps its current size
            // and any rotation already applied.
            imageView.setImageBitmap(null);
            setupCropView();
        } else if (id == R.id.rotate) {
            // The angle is fixed, so each tap turns the current bitmap another 90 degrees. Width
            // and height swap, the turned bitmap is shrunk to the limits onCreate fits it to, and
            // setupCropView resizes the container to match.
            rotation = 90;
            Bitmap bitmap = this.bitmap;
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            float density = getResources().getDisplayMetrics().density;
            // Height is divided into screen width, and width into screen height, because the turn
            // swaps them; for example a 1000x800 bitmap on a 1080x1920 screen at density 3 gives
            // min(1.0, 1077/800, 1740/1000) = 1.0, so it is never enlarged.
            float scale = Math.min(1.0F, Math.min((screenWidth - (int) density) / (float) bitmap.getHeight(),
                    (screenHeight - (int) (density * 60.0F)) / (float) bitmap.getWidth()));
            matrix.postScale(scale, scale);
            // The matrix applies the rotation first and then the scale, and filtering is on, so
            // the new bitmap has the swapped and scaled size.
            this.bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(null);
            setupCropView();

        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_free_crop);
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        AdManager adManager = new AdManager(this);
        adManager.loadBannerAd(bannerContainer);
        adManager.loadInterstitialAd();
        bitmap = home_activity.selectedBitmap;
        frameIndex = Select_frame.selectedFrame;
        cropLayout = findViewById(R.id.crop_it);
        resetButton = findViewById(R.id.reset);
        resetButton.setOnClickListener(this);
        //initializing the cropping button
        doneButton = findViewById(R.id.done);
        doneButton.setOnClickListener(this);
        //initializing the close layout for image final image view
        closeLayout = findViewById(R.id.closeView);
        closeLayout.setOnClickListener(this);
        imageView = (ImageView) findViewById(R.id.our_image);
        rotateButton = findViewById(R.id.rotate);
        rotateButton.setOnClickListener(this);
        //initializing the root layout
        rootLayout = findViewById(R.id.rootRelative);
        rootLayout.setVisibility(View.INVISIBLE);
        // Fitting starts from the incoming bitmap's own pixel size.
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        float density = getResources().getDisplayMetrics().density;
        // For example, at 1080x1920 pixels and density 3 the limits are 1077 by 1740, leaving 60
        // dp at the bottom.
        int maxWidth = screenWidth - (int) density;
        int maxHeight = screenHeight - ((int) (density * 60.0F)); // leaves room for the bottom bar


        // Small images are grown by 10% steps while width stays under maxWidth - 20. A 500x400
        // image on a 1077x1740 limit passes through 550x440, 605x484 and on until 1069x854, where
        // 1069 is no longer below 1057, and that size is used.
        if (imageWidth < maxWidth && imageHeight < maxHeight) {
            while (imageWidth < maxWidth - 20 && imageHeight < maxHeight) {
                imageWidth = (int) (imageWidth * 1.1);
                imageHeight = (int) (imageHeight * 1.1);
                System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, true);
            System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);
            setupCropView();
        }

        // Shrinks by 10% steps, truncating to int each time, until both sides fit; the grow loop
        // can overshoot maxHeight, so this can also run after it.
        while (imageWidth > maxWidth || imageHeight > maxHeight) {
            imageWidth = (int) (imageWidth * .9);
            imageHeight = (int) (imageHeight * .9);
            logBuilder = new StringBuilder();
            logBuilder.append("mImageWidth");
            logBuilder.append(imageWidth);
            logBuilder.append("mImageHeight");
            logBuilder.append(imageHeight);
            System.out.println(logBuilder.toString());
        }

        // The bitmap is always rescaled here to the final size, and the crop container is sized
        // again to match.
        bitmap = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, true);
        System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);
        setupCropView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Static forwarders that let CropSaveRunnable reach this activity's view, fields and methods.
     */
    public static Bitmap captureViewOf(FreeCropActivity activity, View view) {
        return activity.captureView(view);
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the view's current size; a view with zero
     * width or height makes createBitmap throw.
     */
    public final Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static RelativeLayout getRootLayout(FreeCropActivity activity) {
        return activity.rootLayout;
    }

    public static ImageView getImageView(FreeCropActivity activity) {
        return activity.imageView;
    }

    public static void reinitCropView(FreeCropActivity activity) {
        activity.setupCropView();
    }

    public static ProgressDialog getProgressDialog(FreeCropActivity activity) {
        return activity.progressDialog;
    }

    /**
     * With true only pixels inside the traced shape survive, with false only those outside;
     * onClick only ever passes true.
     */
    public void renderCroppedBitmap(boolean inverse) {
        System.out.println("ImageCrop=-=-=-=-=-");
        // The canvas has the screen's size and the bitmap is drawn at (0, 0), so points in bitmap
        // pixels, as the crop view records them, line up with the image.
        Bitmap mutableBitmap = Bitmap.createBitmap(screenWidth, screenHeight, bitmap.getConfig());
        Canvas canvas = new Canvas(mutableBitmap);
        Paint paint = new Paint();

        // A 40-pixel normal blur feathers the mask edge, so the crop fades out instead of ending
        // sharply.
        paint.setMaskFilter(new BlurMaskFilter(40, BlurMaskFilter.Blur.NORMAL));
        paint.setAntiAlias(true);
        Path path = new Path();
        // No moveTo comes first, so the shape starts at (0, 0) and runs through each recorded
        // point in order.
        for (int i = 0; i < CropPathView.points.size(); i++) {
            path.lineTo(CropPathView.points.get(i).x, CropPathView.points.get(i).y);
        }
        System.out.println("points" + CropPathView.points.size());
        // The default fill style fills the enclosed area, giving the mask that the bitmap is then
        // drawn through.
        canvas.drawPath(path, paint);
        if (inverse) {
            // SRC_IN keeps the bitmap's pixels only where the mask already has alpha, scaled by
            // that alpha at the blurred edge.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // The result is only shown here; it reaches the next screen when CropSaveRunnable copies
        // rootLayout.
        imageView.setImageBitmap(mutableBitmap);
    }

}
