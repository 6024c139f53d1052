/*
 * Shows the photo from home_activity.selectedBitmap inside a frame and lets the user lay picked
 * images over it as stickers. onCreate binds the views and gives each menu row, button and card,
 * and the frame's touch handling, its own listener object that holds the activity. The pickers are
 * full-screen dialogs: showHairDialog has six tabs that swap one grid between six hair adapters,
 * while showItemDialog chooses one of five adapters by the static category. Each adapter binds an
 * array of drawable ids and gives every cell a listener that holds the adapter and the cell's
 * position. addSticker places a new StickerView2 and tracks it in the static
 * currentlySelectedSticker, and captureEditedImage draws the frame into the static capturedBitmap
 * before the permission callback starts Addtextonimage.
 */
package com.torvonor.editors.bikiniphotoeditor;

import am.appwise.components.ni.NoInternetDialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ModeSevenClickListener;
import app.ui.listeners.ModeEightClickListener;
import app.ui.listeners.InstallClickListener;
import app.ui.listeners.OpenTextEditorListener;
import app.ui.listeners.OpenTextEditorAfterSetupListener;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.FilterTabSwitchListener;
import app.ui.listeners.AdjustTabSwitchListener;
import app.ui.listeners.EffectTabSwitchListener;
import app.ui.listeners.TextTabSwitchListener;
import app.ui.listeners.OpenBackPanelFromEditorListener;
import app.ui.listeners.StickerTabSwitchListener;
import app.ui.listeners.TabSelectListener;
import app.ui.listeners.DismissDialogListener2;
import app.ui.listeners.StickerEditCallback;
import app.ui.listeners.OpenFrameActivityListener;
import app.ui.listeners.ClearEditTouchListener;
import app.ui.listeners.EditActionClickListener;
import app.ui.listeners.ModeClickListener;
import app.ui.listeners.AdLoadClickListener;
import app.ui.listeners.EditModeThreeClick;
import app.ui.listeners.EditModeFourClick;
import app.ui.listeners.EditModeSixClick;
import app.ui.listeners.EditOptionOneClick;
import app.ui.listeners.EditOptionTwoClick;
import app.ui.listeners.EditOptionThreeClick;
import app.ui.listeners.EditOptionFourClick;
import app.ui.listeners.EditOptionFiveClick;
import app.ui.listeners.EditOptionSixClick;
import app.ui.listeners.EditOptionSevenClick;
import app.ui.listeners.EditOptionEightClick;
import app.ui.listeners.EditOptionNineClick;
import app.ui.listeners.EditOptionTenClick;
import app.ui.listeners.EyeItemListener;
import app.ui.listeners.AdManager;
import app.autocrop.listeners.StickerView2;

import com.bumptech.glide.Glide;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class edit_activity extends AppCompatActivity {
    /**
     * Request code matched in onRequestPermissionsResult; a result that arrives with any other
     * code gets no handling here. It is a mutable static, so changing it at run time changes which
     * results are accepted.
     */
    public static int storagePermissionRequestCode = 100;
    /**
     * Menu rows looked up in onCreate, each given its own click listener there; which picker a row
     * opens is up to that listener, not this class.
     */
    public LinearLayout hairStyleLayout, beardLayout, mustacheLayout, glassLayout, capLayout, tattooLayout, absLayout, chestLayout;
    public ImageView imageView, backButton, successButton;
    public static FrameLayout addFrame;
    /**
     * Holds the photo view and every added sticker. captureEditedImage draws it, and
     * ClearEditTouchListener receives its touches.
     */
    public FrameLayout frameLayout;
    /**
     * Replaced on each showHairDialog call, so onDestroy can dismiss only the most recent hair
     * dialog.
     */
    public Dialog hairDialog;
    /**
     * Replaced on each showItemDialog call; onDestroy dismisses only the most recent one.
     */
    public Dialog itemDialog;
    /**
     * Static selector read by showItemDialog: 1 shows tattooImages, 2 lipImages, 3 glassImages, 4
     * crownImages and 6 eyeImages. Nothing in this class writes it, and 5 or any other value opens
     * the dialog with no adapter on the grid.
     */
    public static int category;
    /**
     * Output of captureEditedImage, kept static so other classes can reach it after Addtextonimage
     * starts; each capture replaces the previous reference.
     */
    public static Bitmap capturedBitmap;
    /**
     * The picture last saved from the text screen, shown by Save_ShareActivity.
     */
    public static Bitmap savedImage;
    /**
     * Created in onCreate for the main layout's interstitial and banner. onDestroy calls it
     * without a null check, so it must be set before the activity is destroyed. The dialogs build
     * their own AdManager instances.
     */
    public AdManager adManager;
    /**
     * Banner slot on the main layout; each dialog looks up its own banner_container in its own
     * inflated view.
     */
    public LinearLayout bannerContainer;

    /**
     * Cards from the activity layout, each given its listener at the end of onCreate.
     */
    public CardView cancelCard, installCard;
    /**
     * The one sticker in edit mode, or null before any sticker is added. addSticker and
     * captureEditedImage switch it off. Being static, it is shared by all instances and can
     * outlive the activity that created it.
     */
    public static StickerView2 currentlySelectedSticker;
    public ImageView adImage;

    /**
     * Takes the activity explicitly, so code holding an edit_activity reference can read its
     * AdManager.
     */
    public static AdManager getAdManager(edit_activity activity) {
        return activity.adManager;
    }

    /**
     * Replacing the manager also changes which one onDestroy dismisses and which one later loads
     * use.
     */
    public static void setAdManager(edit_activity activity, AdManager adManager) {
        activity.adManager = adManager;
    }

    /**
     * The frame that holds the photo and the stickers.
     */
    public static FrameLayout getStickerContainer(edit_activity activity) {
        return activity.frameLayout;
    }

    /**
     * Drawable ids for the first hair tab, 8 entries. A cell's position indexes this array, so the
     * array order is the grid order.
     */
    public int[] hairStyles1 = {

            R.mipmap.hair1,
            R.mipmap.hair2,
            R.mipmap.hair3,
            R.mipmap.hair4,
            R.mipmap.hair5,
            R.mipmap.hair6,
            R.mipmap.hair7,
            R.mipmap.hair8

    };
    /**
     * 10 entries for the second hair tab, shown by HairAdapter2.
     */
    public int[] hairStyles2 = {
            R.mipmap.hair9,
            R.mipmap.hair10,
            R.mipmap.hair11,
            R.mipmap.hair12,
            R.mipmap.hair13,
            R.mipmap.hair14,
            R.mipmap.hair15,
            R.mipmap.hair16,
            R.mipmap.hair17,
            R.mipmap.hair18

    };
    /**
     * 8 entries for the third tab. It reuses ids from hairStyles1, so the same picture can show
     * under two tabs at different positions.
     */
    public int[] hairStyles3 = {
            R.mipmap.hair19,
            R.mipmap.hair20,
            R.mipmap.hair1,
            R.mipmap.hair2,
            R.mipmap.hair3,
            R.mipmap.hair4,
            R.mipmap.hair5,
            R.mipmap.hair6

    };

    /**
     * 7 entries for the fourth tab. hair7 sits at positions 0 and 1, so two cells show the same
     * image and differ only in the position passed to EditOptionSevenClick.
     */
    public int[] hairStyles4 = {
            R.mipmap.hair7,
            R.mipmap.hair7,
            R.mipmap.hair8,
            R.mipmap.hair9,
            R.mipmap.hair10,
            R.mipmap.hair11,
            R.mipmap.hair12,

    };
    /**
     * 10 entries for the fifth tab, partly overlapping hairStyles2 and hairStyles1.
     */
    public int[] hairStyles5 = {
            R.mipmap.hair13,
            R.mipmap.hair14,
            R.mipmap.hair15,
            R.mipmap.hair16,
            R.mipmap.hair17,
            R.mipmap.hair18,
            R.mipmap.hair19,
            R.mipmap.hair20,
            R.mipmap.hair1,
            R.mipmap.hair8,
    };
    /**
     * 10 entries for the sixth tab. hair4 and hair11 each occur twice, so positions, not ids, tell
     * cells apart.
     */
    public int[] hairStyles6 = {
            R.mipmap.hair11,
            R.mipmap.hair8,
            R.mipmap.hair4,
            R.mipmap.hair4,
            R.mipmap.hair11,
            R.mipmap.hair3,
            R.mipmap.hair2,
            R.mipmap.hair5,
            R.mipmap.hair6,
            R.mipmap.hair9,
    };
    /**
     * 20 entries, shown by TattooAdapter when category is 1.
     */
    public int[] tattooImages = {
            R.mipmap.tattoo01,
            R.mipmap.tattoo02,
            R.mipmap.tattoo03,
            R.mipmap.tattoo04,
            R.mipmap.tattoo05,
            R.mipmap.tattoo06,
            R.mipmap.tattoo07,
            R.mipmap.tattoo08,
            R.mipmap.tattoo09,
            R.mipmap.tattoo10,
            R.mipmap.tattoo11,
            R.mipmap.tattoo12,
            R.mipmap.tattoo13,
            R.mipmap.tattoo14,
            R.mipmap.tattoo15,
            R.mipmap.tattoo16,
            R.mipmap.tattoo17,
            R.mipmap.tattoo18,
            R.mipmap.tattoo19,
            R.mipmap.tattoo20
    };
    /**
     * 15 entries for LipAdapter, category 2. lip5 occurs at positions 4 and 14.
     */
    public int[] lipImages = {
            R.mipmap.lip1,
            R.mipmap.lip2,
            R.mipmap.lip3,
            R.mipmap.lip4,
            R.mipmap.lip5,
            R.mipmap.lip6,
            R.mipmap.lip7,
            R.mipmap.lip8,
            R.mipmap.lip9,
            R.mipmap.lip10,
            R.mipmap.lip11,
            R.mipmap.lip12,
            R.mipmap.lip13,
            R.mipmap.lip14,
            R.mipmap.lip5,
    };
    /**
     * 12 entries for GlassAdapter, category 3.
     */
    public int[] glassImages = {
            R.mipmap.glass_1,
            R.mipmap.glass_2,
            R.mipmap.glass_3,
            R.mipmap.glass_4,
            R.mipmap.glass_5,
            R.mipmap.glass_6,
            R.mipmap.glass_7,
            R.mipmap.glass_8,
            R.mipmap.glass_9,
            R.mipmap.glass_10,
            R.mipmap.glass_11,
            R.mipmap.glass_12
    };
    /**
     * 20 entries for CrownAdapter, category 4.
     */
    public int[] crownImages = {
            R.mipmap.crown1,
            R.mipmap.crown2,
            R.mipmap.crown3,
            R.mipmap.crown4,
            R.mipmap.crown5,
            R.mipmap.crown6,
            R.mipmap.crown7,
            R.mipmap.crown8,
            R.mipmap.crown9,
            R.mipmap.crown10,
            R.mipmap.crown11,
            R.mipmap.crown12,
            R.mipmap.crown13,
            R.mipmap.crown14,
            R.mipmap.crown15,
            R.mipmap.crown16,
            R.mipmap.crown17,
            R.mipmap.crown18,
            R.mipmap.crown19,
            R.mipmap.crown20
    };
    /**
     * 19 entries for EyeAdapter, category 6.
     */
    public int[] eyeImages = {
            R.mipmap.eye1,
            R.mipmap.eye2,
            R.mipmap.eye3,
            R.mipmap.eye4,
            R.mipmap.eye5,
            R.mipmap.eye6,
            R.mipmap.eye7,
            R.mipmap.eye8,
            R.mipmap.eye9,
            R.mipmap.eye10,
            R.mipmap.eye11,
            R.mipmap.eye12,
            R.mipmap.eye13,
            R.mipmap.eye14,
            R.mipmap.eye15,
            R.mipmap.eye16,
            R.mipmap.eye17,
            R.mipmap.eye18,
            R.mipmap.eye19,
    };

    /**
     * Builds a fresh dialog on every call and stores it in itemDialog. All five adapters are
     * created, but only the one matching category is attached.
     */
    public void showItemDialog() {
        itemDialog = new Dialog(this);
        View view1 = getLayoutInflater().inflate(R.layout.all_dialog_custom, null);
        itemDialog.setContentView(view1);
        // The window size is set after setContentView, so the picker fills the screen instead of
        // wrapping the grid.
        itemDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        RecyclerView hairRv = view1.findViewById(R.id.hair_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(edit_activity.this, 2);
        LinearLayout bannerContainer = view1.findViewById(R.id.banner_container);
        // Each opening makes a new AdManager and loads a banner into the dialog's own container,
        // apart from the activity's adManager.
        AdManager adManager = new AdManager(this);
        adManager.loadBannerAd(bannerContainer);
        TextView textView = view1.findViewById(R.id.heding);

        ImageView imageView = view1.findViewById(R.id.back);
        // The listener holds the activity rather than the dialog, and itemDialog already points at
        // this dialog before any click can reach it.
        imageView.setOnClickListener(new DismissDialogListener2(this));

        // Span count 2: for example, the 19 eye images fill 10 rows, and the last row holds one
        // cell.
        hairRv.setLayoutManager(gridLayoutManager);
        TattooAdapter tattooAdapter = new TattooAdapter();
        LipAdapter lipAdapter = new LipAdapter();
        GlassAdapter glassAdapter = new GlassAdapter();
        CrownAdapter crownAdapter = new CrownAdapter();
        EyeAdapter eyeAdapter = new EyeAdapter();

        // The checks are separate ifs, but category holds one value, so at most one branch runs.
        // Example: category 2 attaches lipImages as 15 cells under the heading "Select mustache".
        if (category == 1) {
            hairRv.setAdapter(tattooAdapter);
            textView.setText("Select beard");
        }
        if (category == 2) {
            hairRv.setAdapter(lipAdapter);
            textView.setText("Select mustache");
        }
        if (category == 3) {
            hairRv.setAdapter(glassAdapter);
            textView.setText("Select glass");
        }
        if (category == 4) {
            hairRv.setAdapter(crownAdapter);
            textView.setText("Select cap");
        }

        // There is no branch for 5, so that value leaves the heading at its layout text and the
        // grid empty.
        if (category == 6) {
            hairRv.setAdapter(eyeAdapter);
            textView.setText("Select tattoo");
        }

        // Shown last, so the adapter and heading are already in place when the dialog appears.
        itemDialog.show();
    }

    /**
     * super is not called, so this activity is not finished. Each back press starts a new
     * Select_frame on top, and the editor stays in the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(edit_activity.this, Select_frame.class);
        startActivity(intent);
    }

    // Renders the edit frame, stickers included, into capturedBitmap
    public final void captureEditedImage() {
        // Runs before drawing, so the selected sticker is captured in its non-edit state and stays
        // out of edit mode afterward.
        if (currentlySelectedSticker != null) {
            Log.e("okk", "onTouch: touch");
            currentlySelectedSticker.setInEdit(false);
        }
        // The bitmap matches the frame's current laid-out size. Before layout, width or height is
        // 0 and createBitmap throws IllegalArgumentException. At ARGB_8888, a 1080 by 1200 frame
        // takes 1080*1200*4 = 5,184,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the frame and all its children, the photo and then each sticker in the order
        // added, onto the new bitmap.
        frameLayout.draw(canvas);
        capturedBitmap = bitmap;
    }

    /**
     * Grid adapter over eyeImages, used when category is 6. Like every adapter here, it inflates
     * hair_custom cells and wires each cell to a listener built from the adapter and the position.
     */
    public class EyeAdapter extends RecyclerView.Adapter {
        /**
         * Public path back to the enclosing activity for code that holds only the adapter.
         */
        public edit_activity owner = edit_activity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the cell itself; the parent is still
            // passed so the layout params of hair_custom's root are applied.
            View view = getLayoutInflater().inflate(R.layout.hair_custom, parent, false);

            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            // Glide is tied to the activity's lifecycle, and loading into a recycled holder's
            // ImageView replaces the earlier request for that view.
            Glide.with(edit_activity.this).load(eyeImages[position]).into(imageHolder.imageView);
            // A new listener on each bind, so a recycled cell reports the position it is bound to
            // now, not the one it first had.
            imageHolder.imageView.setOnClickListener(new EyeItemListener(this, position));

        }

        @Override
        public int getItemCount() {
            // The count is the array length, so bound positions 0 to 18 always index eyeImages in
            // range.
            return eyeImages.length;
        }

        /**
         * Caches the img view so binding does not search the cell again.
         */
        class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;


            public ImageHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);

            }
        }


    }

    /**
     * Each call builds a new dialog, banner and six adapters, replacing hairDialog. Tab 1 starts
     * selected with HairAdapter1.
     */
    public void showHairDialog() {
        hairDialog = new Dialog(this);
        View view1 = getLayoutInflater().inflate(R.layout.hair_dialog, null);
        hairDialog.setContentView(view1);
        hairDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        RecyclerView hairRv = view1.findViewById(R.id.hair_rv);
        LinearLayout bannerContainer = view1.findViewById(R.id.banner_container);
        AdManager adManager = new AdManager(this);
        adManager.loadBannerAd(bannerContainer);

        TextView hair_1 = view1.findViewById(R.id.hair_1);
        TextView hair_2 = view1.findViewById(R.id.hair_2);
        TextView hair_3 = view1.findViewById(R.id.hair_3);
        TextView hair_4 = view1.findViewById(R.id.hair_4);
        TextView hair_5 = view1.findViewById(R.id.hair_5);
        TextView hair_6 = view1.findViewById(R.id.hair_6);
        ImageView imageView = view1.findViewById(R.id.back);
        imageView.setOnClickListener(new DismissDialogListener(this));
        HairAdapter1 hairAdapter1 = new HairAdapter1();
        HairAdapter2 hairAdapter2 = new HairAdapter2();
        HairAdapter3 hairAdapter3 = new HairAdapter3();
        HairAdapter4 hairAdapter4 = new HairAdapter4();
        HairAdapter5 hairAdapter5 = new HairAdapter5();
        HairAdapter6 hairAdapter6 = new HairAdapter6();


        // Only tab 1 gets the white-on-black highlight here, matching the adapter attached below;
        // the other tabs keep their layout styling.
        hair_1.setBackgroundColor(Color.parseColor("#ffffff"));
        hair_1.setTextColor(Color.parseColor("#000000"));
        // Two columns: for example, the 7 entries of hairStyles4 make three full rows and one
        // single cell.
        hairRv.setLayoutManager(new GridLayoutManager(edit_activity.this, 2));
        hairRv.setAdapter(hairAdapter1);

        // Each tab gets its own view, the list, its adapter and the other five tabs
        hair_1.setOnClickListener(new FilterTabSwitchListener(this,hair_1,hairRv,hairAdapter1,hair_2,hair_3,hair_4,hair_5,hair_6));

        // Each listener gets the clicked tab, the shared grid and that tab's adapter, then the
        // other five tabs; the order of those five differs from listener to listener.
        hair_2.setOnClickListener(new AdjustTabSwitchListener(this,hair_2,hairRv,hairAdapter2,hair_1,hair_3,hair_4,hair_5,hair_6));

        hair_3.setOnClickListener(new EffectTabSwitchListener(this,hair_3,hairRv,hairAdapter3,hair_2,hair_1,hair_4,hair_5,hair_6));

        hair_4.setOnClickListener(new TextTabSwitchListener(this,hair_4,hairRv,hairAdapter4,hair_2,hair_3,hair_1,hair_5,hair_6));

        hair_5.setOnClickListener(new StickerTabSwitchListener(this,hair_5,hairRv,hairAdapter5,hair_2,hair_3,hair_4,hair_1,hair_6));

        hair_6.setOnClickListener(new TabSelectListener(this,hair_6,hairRv,hairAdapter6,hair_2,hair_3,hair_4,hair_5,hair_1));

        // Shown only after every tab is wired, so any tab click already has its listener.
        hairDialog.show();
    }

    /**
     * The lint suppression covers the touch listener set on frameLayout below.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.edit_activity);

        adImage = findViewById(R.id.ad);
        // The shake starts once at creation; how it repeats is set in the shake_animation
        // resource.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
        adImage.startAnimation(animation);
        adImage.setOnClickListener(new OpenBackPanelFromEditorListener(this));

        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.main_color));
        }

        // All three colors are the same value and go to NoInternetDialog below.
        int backgroundColor = Color.parseColor("#066fcc");
        int titleTextColor = Color.parseColor("#066fcc");
        int messageTextColor = Color.parseColor("#066fcc");

        // Only the three colors are given; the remaining arguments are zeros, nulls and false.
        NoInternetDialog noInternetDialog = new NoInternetDialog(this, backgroundColor, titleTextColor, messageTextColor, 0, 0, 0, null, null, 0, 0, 0, 0, false);

        noInternetDialog.setConnectionCallback(null);
        bannerContainer = findViewById(R.id.banner_container);
        adManager = new AdManager(this);
        // Interstitial loading starts at creation, and the banner fills the main layout's
        // container.
        adManager.loadInterstitialAd();
        adManager.loadBannerAd(bannerContainer);

        cancelCard = findViewById(R.id.cancel);
        installCard = findViewById(R.id.install);
        // Static, so every new editor overwrites it with its own view.
        addFrame = findViewById(R.id.add_fram);
        hairStyleLayout = findViewById(R.id.hair_style);
        beardLayout = findViewById(R.id.beard);
        glassLayout = findViewById(R.id.glass);
        capLayout = findViewById(R.id.cap);
        tattooLayout = findViewById(R.id.tatoo);
        absLayout = findViewById(R.id.abs);
        chestLayout = findViewById(R.id.chest);
        frameLayout = findViewById(R.id.framlayout);
        backButton = findViewById(R.id.back);
        successButton = findViewById(R.id.success);
        imageView = findViewById(R.id.img);
        mustacheLayout = findViewById(R.id.mustache);

        // Reads the static home_activity.selectedBitmap; a null there leaves the photo view empty.
        imageView.setImageBitmap(home_activity.selectedBitmap);

        backButton.setOnClickListener(new OpenFrameActivityListener(this));

        hairStyleLayout.setOnClickListener(new EditActionClickListener(this));

        beardLayout.setOnClickListener(new ModeClickListener(this));

        mustacheLayout.setOnClickListener(new AdLoadClickListener(this));

        // The whole frame reports touches to ClearEditTouchListener, which holds the activity.
        frameLayout.setOnTouchListener(new ClearEditTouchListener(this));

        glassLayout.setOnClickListener(new EditModeThreeClick(this));

        capLayout.setOnClickListener(new EditModeFourClick(this));

        tattooLayout.setOnClickListener(new EditModeSixClick(this));

        absLayout.setOnClickListener(new ModeSevenClickListener(this));

        chestLayout.setOnClickListener(new ModeEightClickListener(this));

        installCard.setOnClickListener(new InstallClickListener(this));

        // The cancel card and the success button go to two separate text-editor listeners.
        cancelCard.setOnClickListener(new OpenTextEditorListener(this));

        successButton.setOnClickListener(new OpenTextEditorAfterSetupListener(this));

    }


    // Adds a new sticker and makes it the only one in edit mode
    public void addSticker(int stickerId) {
        // Every call makes a new view, so choosing the same image twice adds two stickers.
        StickerView2 sticker = new StickerView2(edit_activity.this);
        sticker.setImageResource(stickerId);
        // Every sticker view covers the whole frame.
        RelativeLayout.LayoutParams stickerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Added as the last child, so it draws above the photo and every earlier sticker.
        frameLayout.addView(sticker, stickerParams);
        // The previous sticker is switched off before the new one is switched on, so only one is
        // ever in edit mode.
        if (currentlySelectedSticker != null) {
            currentlySelectedSticker.setInEdit(false);
        }
        currentlySelectedSticker = sticker;
        sticker.setInEdit(true);
        // The callback holds both the activity and this sticker, so edits are reported for that
        // sticker alone.
        sticker.setOperationListener(new StickerEditCallback(this, sticker));
    }

    /**
     * Grid adapter over crownImages, used when category is 4: 20 cells, with clicks going to
     * EditOptionTwoClick.
     */
    public class CrownAdapter extends RecyclerView.Adapter {
        public edit_activity owner = edit_activity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom, parent, false);

            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            Glide.with(edit_activity.this).load(crownImages[position]).into(imageHolder.imageView);
            imageHolder.imageView.setOnClickListener(new EditOptionTwoClick(this, position));

        }

        @Override
        public int getItemCount() {
            return crownImages.length;
        }

        class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;


            public ImageHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);

            }
        }


    }

    /**
     * Grid adapter over glassImages, used when category is 3: 12 cells, with clicks going to
     * EditOptionThreeClick.
     */
    public class GlassAdapter extends RecyclerView.Adapter {
        public edit_activity owner = edit_activity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom, parent, false);

            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            Glide.with(edit_activity.this).load(glassImages[position]).into(imageHolder.imageView);
            imageHolder.imageView.setOnClickListener(new EditOptionThreeClick(this, position));

        }

        @Override
        public int getItemCount() {
            return glassImages.length;
        }

        class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;


            public ImageHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);

            }
        }


    }

    /**
     * Grid adapter over lipImages, used when category is 2: 15 cells, with clicks going to
     * EditOptionTenClick.
     */
    public class LipAdapter extends RecyclerView.Adapter {
        public edit_activity owner = edit_activity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom, parent, false);

            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            Glide.with(edit_activity.this).load(lipImages[position]).into(imageHolder.imageView);
            imageHolder.imageView.setOnClickListener(new EditOptionTenClick(this, position));

        }

        @Override
        public int getItemCount() {
            return lipImages.length;
        }

        class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;


            public ImageHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);

            }
        }


    }

    /**
     * Grid adapter over tattooImages, used when category is 1: 20 cells, with clicks going to
     * EditOptionOneClick.
     */
    public class TattooAdapter extends RecyclerView.Adapter {
        public edit_activity owner = edit_activity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom, parent, false);

            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            Glide.with(edit_activity.this).load(tattooImages[position]).into(imageHolder.imageView);
            imageHolder.imageView.setOnClickListener(new EditOptionOneClick(this, position));

        }

        @Override
        public int getItemCount() {
            return tattooImages.length;
        }

        class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;


            public ImageHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);

            }
        }


    }

    /**
     * Adapter for the sixth hair tab, handed to TabSelectListener: 10 cells over hairStyles6.
     */
    public class HairAdapter6 extends RecyclerView.Adapter {
        public edit_activity owner = edit_activity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom, parent, false);

            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            Glide.with(edit_activity.this).load(hairStyles6[position]).into(imageHolder.imageView);
            imageHolder.imageView.setOnClickListener(new EditOptionNineClick(this, position));

        }

        @Override
        public int getItemCount() {
            return hairStyles6.length;
        }

        class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;


            public ImageHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);

            }
        }


    }

    /**
     * Adapter for the fifth hair tab, handed to StickerTabSwitchListener: 10 cells over
     * hairStyles5.
     */
    public class HairAdapter5 extends RecyclerView.Adapter {
        public edit_activity owner = edit_activity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom, parent, false);

            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            Glide.with(edit_activity.this).load(hairStyles5[position]).into(imageHolder.imageView);
            imageHolder.imageView.setOnClickListener(new EditOptionEightClick(this, position));

        }

        @Override
        public int getItemCount() {
            return hairStyles5.length;
        }

        class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;


            public ImageHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);

            }
        }


    }

    /**
     * Adapter for the fourth hair tab, handed to TextTabSwitchListener: 7 cells over hairStyles4.
     */
    public class HairAdapter4 extends RecyclerView.Adapter {
        public edit_activity owner = edit_activity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom, parent, false);

            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            Glide.with(edit_activity.this).load(hairStyles4[position]).into(imageHolder.imageView);
            imageHolder.imageView.setOnClickListener(new EditOptionSevenClick(this, position));

        }

        @Override
        public int getItemCount() {
            return hairStyles4.length;
        }

        class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;


            public ImageHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);

            }
        }


    }

    /**
     * Adapter for the third hair tab, handed to EffectTabSwitchListener: 8 cells over hairStyles3.
     */
    public class HairAdapter3 extends RecyclerView.Adapter {
        public edit_activity owner = edit_activity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom, parent, false);

            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            Glide.with(edit_activity.this).load(hairStyles3[position]).into(imageHolder.imageView);
            imageHolder.imageView.setOnClickListener(new EditOptionSixClick(this, position));

        }

        @Override
        public int getItemCount() {
            return hairStyles3.length;
        }

        class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;


            public ImageHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);

            }
        }


    }

    /**
     * Adapter for the second hair tab, handed to AdjustTabSwitchListener: 10 cells over
     * hairStyles2.
     */
    public class HairAdapter2 extends RecyclerView.Adapter {
        public edit_activity owner = edit_activity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom, parent, false);

            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            Glide.with(edit_activity.this).load(hairStyles2[position]).into(imageHolder.imageView);
            imageHolder.imageView.setOnClickListener(new EditOptionFiveClick(this, position));

        }

        @Override
        public int getItemCount() {
            return hairStyles2.length;
        }

        class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;


            public ImageHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);

            }
        }


    }

    /**
     * Adapter for the first hair tab, attached when the hair dialog opens: 8 cells over
     * hairStyles1.
     */
    public class HairAdapter1 extends RecyclerView.Adapter {
        public edit_activity owner = edit_activity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom, parent, false);

            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            Glide.with(edit_activity.this).load(hairStyles1[position]).into(imageHolder.imageView);
            imageHolder.imageView.setOnClickListener(new EditOptionFourClick(this, position));

        }

        @Override
        public int getItemCount() {
            return hairStyles1.length;
        }

        class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;


            public ImageHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);

            }
        }


    }

    @Override
    public void onDestroy() {
        // The loading dialog and the pickers are dismissed before super.onDestroy, while the
        // activity window still exists.
        adManager.dismissLoadingDialog();
        // Each dialog exists only after its picker has been opened once, hence the null checks.
        if (hairDialog != null) hairDialog.dismiss();
        if (itemDialog != null) itemDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == storagePermissionRequestCode) {
            // An empty grantResults means the request was interrupted and is handled as a denial.
            // Only the first result is checked.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Until you grant the permission, We cannot save the image", Toast.LENGTH_SHORT).show();
            } else {
                // The capture happens before the next screen starts, so capturedBitmap holds this
                // edit when Addtextonimage opens.
                captureEditedImage();
                edit_activity.this.startActivity(new Intent(edit_activity.this, Addtextonimage.class));
            }
        }
    }
}
