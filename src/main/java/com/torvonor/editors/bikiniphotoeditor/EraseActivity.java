/*
 * Edits the shared bitmap with two stacked EraseView layers, eraseView on top and restoreView
 * beneath it. onCreate binds the toolbar and seek bars, then posts BitmapLoadRunnable onto
 * mainLayout, so initCanvas runs only after layout has given mainLayout a size. initCanvas then
 * scales home_activity.selectedBitmap to fit and installs both views. The toolbar puts eraseView
 * into mode 0 (zoom), 1 (manual), 2 (auto) or 4 (restore), and the seek bars feed offset, radius
 * and threshold into it. Save writes eraseView.getFinalBitmap() back into
 * home_activity.selectedBitmap and opens Select_frame.
 */
package com.torvonor.editors.bikiniphotoeditor;

import am.appwise.components.ni.NoInternetDialog;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.AdManager;
import app.ui.listeners.EraseActivityDelayTask;
import app.ui.listeners.EraseProgressDelayTask;
import app.ui.listeners.touch.ImageTouchListener;
import core.gallery.photo.editor.views.EraseView;

public class EraseActivity extends AppCompatActivity implements View.OnClickListener {

    public EraseActivity parentActivity;
    public EraseActivity hostActivity;
    /**
     * radiusSeekBar, both offset bars and thresholdSeekBar write into eraseView through the
     * listener classes at the end of the file.
     */
    public SeekBar radiusSeekBar;
    public SeekBar manualOffsetSeekBar;
    public SeekBar autoOffsetSeekBar;
    public SeekBar thresholdSeekBar;
    public RelativeLayout mainLayout;
    public ImageView backButton, saveButton, redoButton, undoButton;
    /**
     * Stays null until initCanvas runs, so the seek listeners and onClick depend on the posted
     * load having finished.
     */
    public EraseView eraseView;
    public EraseView restoreView;
    public LinearLayout bannerContainer;
    public LinearLayout offsetPanel;
    public LinearLayout thresholdPanel;
    public LinearLayout zoomLayout, restoreLayout, autoLayout, manualLayout;
    /**
     * Slid into place by the Auto, Manual and Restore buttons.
     */
    public FrameLayout bootLayer;

    /**
     * These static accessors let the inner listener classes reach the activity's fields and
     * initCanvas.
     */
    public static EraseView getEraseView(EraseActivity eraseActivity) {
        return eraseActivity.eraseView;
    }

    public static EraseActivity getParentActivity(EraseActivity eraseActivity) {
        return eraseActivity.parentActivity;
    }

    public static EraseActivity getHostActivity(EraseActivity eraseActivity) {
        return eraseActivity.hostActivity;
    }

    public static void initCanvasOf(EraseActivity eraseActivity, Bitmap bm) {
        eraseActivity.initCanvas(bm);
    }

    /**
     * Every mode button calls this first, so only the panel that belongs to the new mode ends up
     * visible.
     */
    @SuppressLint("WrongConstant")
    public final void hidePanels() {
        offsetPanel.setVisibility(View.GONE);
        thresholdPanel.setVisibility(View.GONE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ereseactivity);
        bannerContainer = findViewById(R.id.banner_container);
        // The banner needs bannerContainer, so it loads after that lookup; the interstitial loads
        // right after it.
        AdManager adManager = new AdManager(EraseActivity.this);
        adManager.loadBannerAd(bannerContainer);
        adManager.loadInterstitialAd();
        int COLOR_ACCENT = Color.parseColor("#066fcc");
        int COLOR_PRIMARY = Color.parseColor("#066fcc");
        int COLOR_PRIMARY_DARK = Color.parseColor("#066fcc");
        // The same color is passed for all three color arguments, and no connection callback is
        // set.
        NoInternetDialog noInternetDialog = new NoInternetDialog(this, COLOR_ACCENT, COLOR_PRIMARY, COLOR_PRIMARY_DARK,
                0, 0, 0.0F, null, null, 0, 0, 0, 0, false);
        noInternetDialog.setConnectionCallback(null);

        backButton = findViewById(R.id.iv_Back);
        backButton.setOnClickListener(this);

        saveButton = findViewById(R.id.iv_save);
        saveButton.setOnClickListener(this);

        zoomLayout = findViewById(R.id.iv_Zoom);
        zoomLayout.setOnClickListener(this);

        restoreLayout = findViewById(R.id.iv_Restore);
        restoreLayout.setOnClickListener(this);

        autoLayout = findViewById(R.id.iv_Auto);
        autoLayout.setOnClickListener(this);

        manualLayout = findViewById(R.id.iv_Manual);
        manualLayout.setOnClickListener(this);

        redoButton = findViewById(R.id.iv_Redo);
        redoButton.setOnClickListener(this);

        undoButton = findViewById(R.id.iv_Undo);
        undoButton.setOnClickListener(this);
        offsetPanel = findViewById(R.id.lay_offset_seek);
        radiusSeekBar = findViewById(R.id.radius_seekbar);
        manualOffsetSeekBar = findViewById(R.id.offset_seekbar);
        thresholdPanel = findViewById(R.id.lay_threshold_seek);
        thresholdSeekBar = findViewById(R.id.threshold_seekbar);
        autoOffsetSeekBar = findViewById(R.id.offset_seekbar1);
        // One listener instance serves both offset bars, so either bar sets the same eraseView
        // offset.
        OffsetSeekListener offsetSeekListener = new OffsetSeekListener(this);
        autoOffsetSeekBar.setOnSeekBarChangeListener(offsetSeekListener);
        manualOffsetSeekBar.setOnSeekBarChangeListener(offsetSeekListener);
        mainLayout = findViewById(R.id.main_rel);
        // Posting delays initCanvas until mainLayout has been laid out, because initCanvas reads
        // mainLayout's width and height, which are still 0 while onCreate runs.
        mainLayout.post(new BitmapLoadRunnable(this));
        radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener(this));
        thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekListener(this));
        bootLayer = findViewById(R.id.bootmlayer);

        // Touch starts out with ImageTouchListener, which matches the mode 0 and non-interactive
        // state that initCanvas gives eraseView.
        mainLayout.setOnTouchListener(new ImageTouchListener());
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // outAnimation moves only vertically: it slides bootLayer from 200 px below
        // its place back to its place.
        Animation outAnimation = new TranslateAnimation(0, 0, 200, 0);
        switch (v.getId()) {
            case R.id.iv_Redo:
                // Redo and undo each show a progress dialog that cannot be cancelled and hand it
                // to a task running on a new thread: EraseActivityDelayTask for redo,
                // EraseProgressDelayTask for undo.
                ProgressDialog redoDialog = ProgressDialog.show(this, "", getString(R.string.redoing) + "...", true);
                redoDialog.setCancelable(false);
                new Thread(new EraseActivityDelayTask(this, redoDialog)).start();
                return;
            case R.id.iv_Undo:
                ProgressDialog undoDialog = ProgressDialog.show(this, "", getString(R.string.undoing) + "...", true);
                undoDialog.setCancelable(false);
                new Thread(new EraseProgressDelayTask(this, undoDialog)).start();
                return;

            case R.id.iv_save:

                // The activity is not finished here, so Back on Select_frame comes back to this
                // screen with its state intact.
                hidePanels();
                home_activity.selectedBitmap = this.eraseView.getFinalBitmap();
                this.restoreView.setVisibility(View.GONE);
                Intent intent = new Intent(EraseActivity.this, Select_frame.class);
                startActivity(intent);
                hidePanels();
                home_activity.selectedBitmap = this.eraseView.getFinalBitmap();
                this.restoreView.setVisibility(View.GONE);

                return;

            case R.id.iv_Back:
                hidePanels();
                this.restoreView.setVisibility(View.GONE);
                // Back only finishes this activity and returns to whatever is below it on the
                // stack; it starts no new screen.
                finish();
                return;

            case R.id.iv_Zoom:
                hidePanels();
                this.restoreView.setVisibility(View.GONE);
                // Zoom turns off eraseView's own interaction and hands touch back to a new
                // ImageTouchListener on mainLayout.
                this.eraseView.setInteractive(false);
                this.mainLayout.setOnTouchListener(new ImageTouchListener());
                this.eraseView.setMODE(0);
                this.eraseView.invalidate();
                return;
            case R.id.iv_Auto:
                hidePanels();
                restoreView.setVisibility(View.GONE);
                // Progress is the offset plus 300, the inverse of OffsetSeekListener, so an offset
                // of -50 shows as 250. If the value changes, the listener writes the same offset
                // back.
                this.autoOffsetSeekBar.setProgress(this.eraseView.getOffset() + 300);
                // Auto mode shows the threshold panel; Manual and Restore show the offset panel
                // instead.
                this.thresholdPanel.setVisibility(View.VISIBLE);
                outAnimation.setDuration(500);
                // Over 500 ms the bottom layer slides up 200 px, and fillAfter keeps it at the end
                // position once the animation stops.
                outAnimation.setFillAfter(true);
                bootLayer.startAnimation(outAnimation);
                this.eraseView.setInteractive(true);
                // Removing the ImageTouchListener leaves mainLayout with no touch listener while
                // eraseView is interactive.
                this.mainLayout.setOnTouchListener(null);
                this.eraseView.setMODE(2);
                this.eraseView.invalidate();
                return;
            case R.id.iv_Manual:
                hidePanels();
                restoreView.setVisibility(View.GONE);
                this.manualOffsetSeekBar.setProgress(this.eraseView.getOffset() + 300);
                this.eraseView.setInteractive(true);
                this.mainLayout.setOnTouchListener(null);
                this.eraseView.setMODE(1);
                this.eraseView.invalidate();
                this.offsetPanel.setVisibility(View.VISIBLE);
                outAnimation.setDuration(500);
                outAnimation.setFillAfter(true);
                bootLayer.startAnimation(outAnimation);
                return;
            case R.id.iv_Restore:
                // Restore shows restoreView under eraseView and puts eraseView in mode 4.
                restoreView.redo();
                hidePanels();
                // restoreView was added to mainLayout before eraseView, so it is drawn beneath it
                // once it becomes visible.
                this.restoreView.setVisibility(View.VISIBLE);
                this.manualOffsetSeekBar.setProgress(this.eraseView.getOffset() + 300);
                this.offsetPanel.setVisibility(View.VISIBLE);
                outAnimation.setDuration(500);
                outAnimation.setFillAfter(true);
                bootLayer.startAnimation(outAnimation);
                this.mainLayout.setOnTouchListener(null);
                this.eraseView.setInteractive(true);
                this.eraseView.setMODE(4);
                this.eraseView.invalidate();
                return;

        }
    }

    // Creates the erase and restore views and scales the bitmap to fit the main layout
    @SuppressLint("WrongConstant")
    public final void initCanvas(Bitmap bm) {
        // Each call makes two new views; the removeAllViews further down drops any views from an
        // earlier call.
        this.eraseView = new EraseView(this);
        this.restoreView = new EraseView(this);

        Bitmap bitmap;
        float wd, hd, wr, hr;
        float rat1;
        float rat2;

        // bm must be non-null with nonzero width and height. wr and hr are the layout's size, wd
        // and hd the bitmap's, rat1 is width over height and rat2 is height over width.
        wr = mainLayout.getWidth();
        hr = mainLayout.getHeight();
        wd = bm.getWidth();
        hd = bm.getHeight();
        rat1 = wd / hd;
        rat2 = hd / wd;
        Log.i("testings", wr + "  " + hr + "  and  " + wd + "  " + hd);

        // Bitmap wider than the layout: fit the width, then fit the height if it is still too
        // tall. With a 1000x1200 layout and a 2000x3000 bitmap, rat2 is 1.5, so 1000x1500 becomes
        // 800x1200.
        if (wd > wr) {


            float newW = wr;
            float newH = newW * rat2;
            Log.i("testings", "if (wd > wr) " + newW + "  " + newH);

            if (newH > hr) {
                newH = hr;
                newW = newH * rat1;
                Log.i("testings", "  if (he > hr) " + newW + "  " + newH);
                bitmap = Bitmap.createScaledBitmap(bm, (int) newW, (int) newH, false);

            } else {
                Log.i("testings", " in else " + newW + "  " + newH);
                bitmap = Bitmap.createScaledBitmap(bm, (int) newW, (int) newH, false);
            }

        } else if (hd > hr) {
            float newH = hr;
            float newW = newH * rat1;
            Log.i("testings", "  if (he > hr) " + newW + "  " + newH);

            if (newW > wr) {
                newW = wr;
                newH = newW * rat2;

            } else {
                Log.i("testings", " in else " + newW + "  " + newH);

            }

            bitmap = Bitmap.createScaledBitmap(bm, (int) newW, (int) newH, false);
        } else if (rat1 > 0.75f) {

            float newW = wr;
            float newH = newW * rat2;
            Log.i("testings", " if (rat1 > .75f) ");
            bitmap = Bitmap.createScaledBitmap(bm, (int) newW, (int) newH, false);

        } else if (rat2 > 1.50f) {

            float newH = hr;
            float newW = newH * rat1;
            Log.i("testings", " if (rat2 > 1.5f) ");

            bitmap = Bitmap.createScaledBitmap(bm, (int) newW, (int) newH, false);

        } else {
            float newW = wr;
            float newH = newW * rat2;
            Log.i("testings", " in else ");
            if (newH > hr) {
                newH = hr;
                newW = newH * rat1;
            }
            bitmap = Bitmap.createScaledBitmap(bm, (int) newW, (int) newH, false);

        }

        this.eraseView.setImageBitmap(bitmap);
        this.eraseView.setInteractive(false);
        this.eraseView.setMODE(0);
        this.eraseView.invalidate();
        // These presets reach eraseView through the listeners whenever they change a bar's value.
        // Offset 500 becomes 200, radius 18 becomes 28 and threshold 20 becomes 30. eraseView
        // already exists by now, so the listeners do not hit a null view.
        this.manualOffsetSeekBar.setProgress(500);
        this.radiusSeekBar.setProgress(18);
        this.thresholdSeekBar.setProgress(20);
        RelativeLayout layout = findViewById(R.id.main_rel_parent);
        // main_rel_parent is fixed at the width and height it has right now.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layout.getWidth(), layout.getHeight());
        // Clearing the old children and resetting the scale to 1 keeps an earlier zoom or earlier
        // views from carrying over. restoreView is added first so it sits beneath eraseView.
        this.mainLayout.removeAllViews();
        this.mainLayout.setScaleX(1.0f);
        this.mainLayout.setScaleY(1.0f);
        this.mainLayout.addView(this.restoreView);
        this.mainLayout.addView(this.eraseView);
        layout.setLayoutParams(layoutParams);
        // restoreView stays in mode 5 and non-interactive, and it is hidden until Restore shows
        // it.
        this.restoreView.setMODE(5);
        this.restoreView.setInteractive(false);
        this.eraseView.invalidate();
        this.restoreView.setVisibility(View.GONE);
    }

    /**
     * Runs on the UI thread after mainLayout's layout pass and loads whatever
     * home_activity.selectedBitmap holds at that time.
     */
    class BitmapLoadRunnable implements Runnable {
        public final EraseActivity activity;

        public BitmapLoadRunnable(EraseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            EraseActivity.initCanvasOf(this.activity, home_activity.selectedBitmap);
        }
    }

    class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
        public final EraseActivity activity;

        public OffsetSeekListener(EraseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        // seek bar progress is the offset shifted by 300
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress 0 gives an offset of -300, and progress 500 gives 200.
            EraseActivity.getEraseView(this.activity).setOffset(progress - 300);
            EraseActivity.getEraseView(this.activity).invalidate();
        }
    }

    class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
        public final EraseActivity activity;

        public ThresholdSeekListener(EraseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Adds 10 to the bar's progress, so the threshold is never below 10. No invalidate
            // follows, so the change shows on eraseView's next redraw.
            EraseActivity.getEraseView(this.activity).setThreshold(seekBar.getProgress() + 10);
        }
    }

    class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
        public final EraseActivity activity;

        public RadiusSeekListener(EraseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Adds 10 to the progress, so the default of 18 gives a radius of 28. The invalidate
            // redraws the view at once.
            EraseActivity.getEraseView(this.activity).setRadius(progress + 10);
            EraseActivity.getEraseView(this.activity).invalidate();
        }
    }

}
