/*
 * Lets the user choose a crop frame for the shared bitmap, rotate it, and pass the cropped result
 * on to Select_frame. onCreate binds the views, makes the activity itself the click listener for
 * every ratio row, both rotate buttons and Done, and starts in free mode with the free row
 * highlighted. The bitmap comes in from the static home_activity.selectedBitmap, is edited inside
 * cropImageView, and goes back into that same static field when Done is pressed. Each ratio choice
 * calls resetHighlights first, so only one row is highlighted at a time.
 */
package com.torvonor.editors.bikiniphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.LogMessageHelper;

import app.ui.listeners.AdManager;
import app.ui.listeners.CropToHomeClickListener;

import com.isseiaoki.simplecropview.CropImageView;

public class CropActivity extends Activity implements View.OnClickListener {
    /**
     * Static, so it outlives any one instance; onCreate points it at home_activity.selectedBitmap
     * each time the screen opens.
     */
    public static Bitmap sharedBitmap = null;
    public CropImageView cropImageView;
    public LinearLayout bannerContainer;
    public ImageView doneButton, cancelButton;
    public ImageView rotateLeftButton, rotateRightButton;
    public ImageView freeIcon, originalIcon, ratio1x1Icon, ratio4x3Icon, ratio3x4Icon,
            ratio16x9Icon, ratio9x16Icon, ratio6x4Icon, ratio4x6Icon;
    public LinearLayout freeLayout, originalLayout, ratio1x1Layout, ratio4x3Layout, ratio3x4Layout,
            ratio16x9Layout, ratio9x16Layout, ratio6x4Layout, ratio4x6Layout;
    public TextView textFree, textOriginal, text1x1, text4x3, text3x4, text16x9, text9x16, text6x4, text4x6;
    /**
     * Created in onCreate and used again in onDestroy, so onDestroy relies on onCreate having run
     * first.
     */
    public AdManager adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);


        // The interstitial starts loading as the screen opens; the banner needs bannerContainer,
        // so it loads only after that lookup.
        adHelper = new AdManager(CropActivity.this);
        adHelper.loadInterstitialAd();

        bannerContainer = findViewById(R.id.banner_container);
        adHelper.loadBannerAd(bannerContainer);

        cropImageView = findViewById(R.id.cropImageView);

        // Only the lll_ row layouts take clicks; the ll_ icons and tv_ labels below are looked up
        // only so their highlight state can be changed.
        freeLayout = findViewById(R.id.lll_free);
        freeLayout.setOnClickListener(this);
        originalLayout = findViewById(R.id.lll_Original);
        originalLayout.setOnClickListener(this);
        ratio1x1Layout = findViewById(R.id.lll_1_1);
        ratio1x1Layout.setOnClickListener(this);
        ratio3x4Layout = findViewById(R.id.lll_3_4);
        ratio3x4Layout.setOnClickListener(this);
        ratio4x3Layout = findViewById(R.id.lll_4_3);
        ratio4x3Layout.setOnClickListener(this);
        ratio4x6Layout = findViewById(R.id.lll_4_6);
        ratio4x6Layout.setOnClickListener(this);
        ratio6x4Layout = findViewById(R.id.lll_6_4);
        ratio6x4Layout.setOnClickListener(this);
        ratio9x16Layout = findViewById(R.id.lll_9_16);
        ratio9x16Layout.setOnClickListener(this);
        ratio16x9Layout = findViewById(R.id.lll_16_9);
        ratio16x9Layout.setOnClickListener(this);

        freeIcon = findViewById(R.id.ll_free);
        originalIcon = findViewById(R.id.ll_Original);
        ratio1x1Icon = findViewById(R.id.ll_1_1);
        ratio3x4Icon = findViewById(R.id.ll_3_4);
        ratio4x3Icon = findViewById(R.id.ll_4_3);
        ratio4x6Icon = findViewById(R.id.ll_4_6);
        ratio6x4Icon = findViewById(R.id.ll_6_4);
        ratio9x16Icon = findViewById(R.id.ll_9_16);
        ratio16x9Icon = findViewById(R.id.ll_16_9);

        textFree = findViewById(R.id.tv_free);
        textOriginal = findViewById(R.id.tv_Original);
        text1x1 = findViewById(R.id.tv_1_1);
        text3x4 = findViewById(R.id.tv_3_4);
        text4x3 = findViewById(R.id.tv_4_3);
        text4x6 = findViewById(R.id.tv_4_6);
        text6x4 = findViewById(R.id.tv_6_4);
        text9x16 = findViewById(R.id.tv_9_16);
        text16x9 = findViewById(R.id.tv_16_9);

        // Must come after all nine icons and labels are bound, because resetHighlights touches
        // every one of them and would throw on a null field.
        resetHighlights();
        freeIcon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
        LogMessageHelper.setTextColor(this, R.color.crop_op_bg, textFree);
        // The starting mode is FREE to match the free row highlighted just above.
        cropImageView.setCropMode(CropImageView.CropMode.FREE);

        doneButton = findViewById(R.id.buttonDone);
        doneButton.setOnClickListener(this);

        cancelButton = findViewById(R.id.buttonCancel);
        // Cancel gets its own listener instead of this activity, which is why onClick has no case
        // for buttonCancel.
        CropToHomeClickListener cropToHomeClickListener = new CropToHomeClickListener(this);
        cancelButton.setOnClickListener(cropToHomeClickListener);

        rotateLeftButton = findViewById(R.id.buttonRotateLeft);
        rotateLeftButton.setOnClickListener(this);
        rotateRightButton = findViewById(R.id.buttonRotateRight);
        rotateRightButton.setOnClickListener(this);

        // The image shown is whatever home_activity.selectedBitmap holds at this moment.
        sharedBitmap = home_activity.selectedBitmap;

        cropImageView.setImageBitmap(sharedBitmap);
    }

    @Override
    public void onBackPressed() {
        // Back starts a new home_activity and finishes this one, so the crop screen does not stay
        // on the back stack.
        Intent intent = new Intent(CropActivity.this, home_activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Clears the color filter on all nine ratio icons and sets all nine labels back to white;
     * callers then highlight just the chosen row.
     */
    public final void resetHighlights() {
        ratio16x9Icon.setColorFilter(null);
        ratio3x4Icon.setColorFilter(null);
        ratio4x3Icon.setColorFilter(null);
        ratio4x6Icon.setColorFilter(null);
        ratio6x4Icon.setColorFilter(null);
        ratio9x16Icon.setColorFilter(null);
        ratio1x1Icon.setColorFilter(null);
        originalIcon.setColorFilter(null);
        freeIcon.setColorFilter(null);
        LogMessageHelper.setTextColor(this, R.color.white, textFree);
        LogMessageHelper.setTextColor(this, R.color.white, textOriginal);
        LogMessageHelper.setTextColor(this, R.color.white, text1x1);
        LogMessageHelper.setTextColor(this, R.color.white, text3x4);
        LogMessageHelper.setTextColor(this, R.color.white, text4x3);
        LogMessageHelper.setTextColor(this, R.color.white, text4x6);
        LogMessageHelper.setTextColor(this, R.color.white, text6x4);
        LogMessageHelper.setTextColor(this, R.color.white, text9x16);
        LogMessageHelper.setTextColor(this, R.color.white, text16x9);
    }


    @Override
    public void onDestroy() {

        // The ad helper's loading dialog is dismissed before the activity is torn down.
        adHelper.dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id; an id without a case does nothing.
        switch (v.getId()) {
            case R.id.lll_16_9:
                resetHighlights();
                ratio16x9Icon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                LogMessageHelper.setTextColor(this, R.color.crop_op_bg, text16x9);
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                break;

            case R.id.lll_3_4:
                resetHighlights();
                ratio3x4Icon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                LogMessageHelper.setTextColor(this, R.color.crop_op_bg, text3x4);
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;

            case R.id.lll_4_3:
                resetHighlights();
                ratio4x3Icon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                LogMessageHelper.setTextColor(this, R.color.crop_op_bg, text4x3);
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                break;

            case R.id.lll_free:
                resetHighlights();
                freeIcon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                LogMessageHelper.setTextColor(this, R.color.crop_op_bg, textFree);
                cropImageView.setCropMode(CropImageView.CropMode.FREE);
                break;

            case R.id.lll_9_16:
                resetHighlights();
                ratio9x16Icon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                LogMessageHelper.setTextColor(this, R.color.crop_op_bg, text9x16);
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;

            case R.id.lll_1_1:
                resetHighlights();
                ratio1x1Icon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                LogMessageHelper.setTextColor(this, R.color.crop_op_bg, text1x1);
                // The 1:1 row uses the library's SQUARE mode rather than a custom ratio.
                cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                break;

            case R.id.lll_Original:
                resetHighlights();
                originalIcon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                LogMessageHelper.setTextColor(this, R.color.crop_op_bg, textOriginal);
                // The Original row uses FIT_IMAGE, which makes the frame follow the image's own
                // aspect ratio.
                cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                break;

            case R.id.lll_6_4:
                resetHighlights();
                ratio6x4Icon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                LogMessageHelper.setTextColor(this, R.color.crop_op_bg, text6x4);
                // There is no preset for 6:4 or 4:6, so a custom ratio is set; 6:4 is the same
                // shape as 3:2 (width 1.5 times height).
                cropImageView.setCustomRatio(6, 4);
                break;

            case R.id.lll_4_6:
                resetHighlights();
                ratio4x6Icon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                LogMessageHelper.setTextColor(this, R.color.crop_op_bg, text4x6);
                cropImageView.setCustomRatio(4, 6);
                break;

            case R.id.buttonRotateLeft:
                // Rotation turns the image but leaves the selected ratio and its highlight
                // unchanged.
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;

            case R.id.buttonRotateRight:
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;

            case R.id.buttonDone:
                // The cropped bitmap replaces the shared one, so the next screen and any later
                // screen that reads home_activity.selectedBitmap see the crop. finish keeps Back
                // on the next screen from returning here.
                home_activity.selectedBitmap = cropImageView.getCroppedBitmap();
                Intent intent = new Intent(CropActivity.this, Select_frame.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
