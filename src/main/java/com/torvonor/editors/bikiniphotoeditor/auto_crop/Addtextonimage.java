package com.torvonor.editors.bikiniphotoeditor.auto_crop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.autocrop.listeners.ApplyClickListener;
import app.autocrop.listeners.BackgroundClickListener;
import app.autocrop.listeners.CameraClickListener;
import app.autocrop.listeners.CanvasTouchListener;
import app.autocrop.listeners.ColorClickListener;
import app.autocrop.listeners.ConfirmTextClickListener;
import app.autocrop.listeners.DismissDialogClickListener;
import app.autocrop.listeners.EditorActionClickListener;
import app.autocrop.listeners.FilterClickListener;
import app.autocrop.listeners.FontClickListener;
import app.autocrop.listeners.FontItemClickListener;
import app.autocrop.listeners.GridLayoutClickListener;
import app.autocrop.listeners.HideLayoutClickListener;
import app.autocrop.listeners.HidePanelsSlideListener;
import app.autocrop.listeners.HidePanelsSlideListenerTwo;
import app.autocrop.listeners.HidePanelsToggleListener;
import app.autocrop.listeners.OpenEditClickListener;
import app.autocrop.listeners.OverlayTouchListener;
import app.autocrop.listeners.PanelToggleListener;
import app.autocrop.listeners.SaveShareClickListener;
import app.autocrop.listeners.ShapeClickListener;
import app.autocrop.listeners.ShowFifthGridClickListener;
import app.autocrop.listeners.ShowFirstGridClickListener;
import app.autocrop.listeners.ShowFourthGridClickListener;
import app.autocrop.listeners.ShowSecondGridClickListener;
import app.autocrop.listeners.ShowThirdGridClickListener;
import app.autocrop.listeners.StickerCallbackListener;
import app.autocrop.listeners.StickerClickListener;
import app.autocrop.listeners.StickerView;
import app.autocrop.listeners.StickerView2;
import app.autocrop.listeners.TextColorItemClickListener;
import app.autocrop.listeners.TextSizeSeekListener;
import app.autocrop.listeners.TextStyleListener;
import app.autocrop.listeners.TextureClickListener;
import app.autocrop.listeners.TogglePanelClickListener;
import app.autocrop.listeners.TogglePanelClickListener2;
import app.autocrop.listeners.ToolItemClickListener;
import app.ui.listeners.AdManager;

import com.bumptech.glide.Glide;
import com.torvonor.editors.bikiniphotoeditor.R;
import com.torvonor.editors.bikiniphotoeditor.edit_activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Text, sticker and background screen. It shows edit_activity.capturedBitmap on a canvas, adds
 * text and image stickers over it and a background behind it, and saves the canvas for
 * Save_ShareActivity. Listener classes reach its state through the static accessors below.
 * Request codes: 0 camera permission, 1 camera capture, 2 storage permission, 123 gallery pick.
 */
public class Addtextonimage extends AppCompatActivity {
    /**
     * The text sticker in edit mode. StickerSelectionListener swaps it, so it must be set (by
     * addSticker) before a text sticker can be touched. Its frame is cleared on canvas touch and
     * before saving.
     */
    public static StickerView activeSticker;
    /**
     * The last rendered text, as ConfirmTextClickListener made it.
     */
    public static Bitmap stickerBitmap;
    /**
     * Absolute path of the last saved picture, read by the share screen.
     */
    public static String imagePath;

    /**
     * The image sticker in edit mode, or null.
     */
    public StickerView2 currentSticker;
    public AdManager adManager;
    public LinearLayout bannerContainer;
    public LinearLayout topBar, bottomPanel, slidingPanel, secondaryPanel;
    /**
     * The canvas: background, picture and stickers. It is what prepareForSave writes.
     */
    public FrameLayout stickerContainer;
    public ImageView backgroundImage;
    /**
     * The dialog opened last (text, sticker picker or image source); DismissDialogClickListener
     * closes it.
     */
    public Dialog dialog;
    /**
     * Set only by showStickerDialog, so it stays null until the picker first opens.
     */
    public Dialog pickerDialog;
    public ContentValues contentValues;
    /**
     * Where the camera photo is expected. A camera result (request 1) loads from it, so it must be
     * set before the capture starts.
     */
    public Uri imageUri;
    public Typeface typeface;
    public Bitmap patternBitmap;
    public Shader patternShader;

    /**
     * Text colours for the colour grid, hex without '#'.
     */
    public String[] colorValues = {
            "ffffff", "000000", "ff0000", "00ff00", "0000ff", "ffff00", "00ffff", "ff00ff",
            "c0c0c0", "808080", "800000", "808000", "008000", "800080", "008080", "000080",
            "ffa500", "ffc0cb", "a52a2a", "066fcc", "7f7fd5", "ff6347", "40e0d0", "ee82ee"
    };

    /**
     * Text fill patterns for the pattern grid. Position 0 is "none" and is never decoded; 1..62
     * are the sticker art, tiled over the letters.
     */
    public int[] patternResIds = {
            0,
            R.mipmap.hair1, R.mipmap.hair2, R.mipmap.hair3, R.mipmap.hair4, R.mipmap.hair5,
            R.mipmap.hair6, R.mipmap.hair7, R.mipmap.hair8, R.mipmap.hair9, R.mipmap.hair10,
            R.mipmap.hair11, R.mipmap.hair12, R.mipmap.hair13, R.mipmap.hair14, R.mipmap.hair15,
            R.mipmap.hair16, R.mipmap.hair17, R.mipmap.hair18, R.mipmap.hair19, R.mipmap.hair20,
            R.mipmap.tattoo01, R.mipmap.tattoo02, R.mipmap.tattoo03, R.mipmap.tattoo04, R.mipmap.tattoo05,
            R.mipmap.tattoo06, R.mipmap.tattoo07, R.mipmap.tattoo08, R.mipmap.tattoo09, R.mipmap.tattoo10,
            R.mipmap.tattoo11, R.mipmap.tattoo12, R.mipmap.tattoo13, R.mipmap.tattoo14, R.mipmap.tattoo15,
            R.mipmap.tattoo16, R.mipmap.tattoo17, R.mipmap.tattoo18, R.mipmap.tattoo19, R.mipmap.tattoo20,
            R.mipmap.lip1, R.mipmap.lip2, R.mipmap.lip3, R.mipmap.lip4, R.mipmap.lip5, R.mipmap.lip6,
            R.mipmap.lip7, R.mipmap.lip8, R.mipmap.lip9, R.mipmap.lip10, R.mipmap.lip11, R.mipmap.lip12,
            R.mipmap.lip13, R.mipmap.lip14,
            R.mipmap.glass_1, R.mipmap.glass_2, R.mipmap.glass_3, R.mipmap.glass_4,
            R.mipmap.glass_5, R.mipmap.glass_6, R.mipmap.glass_7, R.mipmap.glass_8
    };

    /**
     * The six picker tabs, in tab order: hair, beard, mustache, glass, cap and tattoo art (the
     * sets edit_activity shows under those names).
     */
    public int[] firstGridItems = {
            R.mipmap.hair1, R.mipmap.hair2, R.mipmap.hair3, R.mipmap.hair4, R.mipmap.hair5,
            R.mipmap.hair6, R.mipmap.hair7, R.mipmap.hair8, R.mipmap.hair9, R.mipmap.hair10,
            R.mipmap.hair11, R.mipmap.hair12, R.mipmap.hair13, R.mipmap.hair14, R.mipmap.hair15,
            R.mipmap.hair16, R.mipmap.hair17, R.mipmap.hair18, R.mipmap.hair19, R.mipmap.hair20
    };
    /**
     * Each tab's array index is the position its adapter passes to that tab's click listener.
     */
    public int[] colorItems = {
            R.mipmap.tattoo01, R.mipmap.tattoo02, R.mipmap.tattoo03, R.mipmap.tattoo04, R.mipmap.tattoo05,
            R.mipmap.tattoo06, R.mipmap.tattoo07, R.mipmap.tattoo08, R.mipmap.tattoo09, R.mipmap.tattoo10,
            R.mipmap.tattoo11, R.mipmap.tattoo12, R.mipmap.tattoo13, R.mipmap.tattoo14, R.mipmap.tattoo15,
            R.mipmap.tattoo16, R.mipmap.tattoo17, R.mipmap.tattoo18, R.mipmap.tattoo19, R.mipmap.tattoo20
    };
    public int[] textureItems = {
            R.mipmap.lip1, R.mipmap.lip2, R.mipmap.lip3, R.mipmap.lip4, R.mipmap.lip5, R.mipmap.lip6,
            R.mipmap.lip7, R.mipmap.lip8, R.mipmap.lip9, R.mipmap.lip10, R.mipmap.lip11, R.mipmap.lip12,
            R.mipmap.lip13, R.mipmap.lip14
    };
    /**
     * Holds glass_1 to glass_12, while patternResIds takes only glass_1 to glass_8.
     */
    public int[] filterItems = {
            R.mipmap.glass_1, R.mipmap.glass_2, R.mipmap.glass_3, R.mipmap.glass_4,
            R.mipmap.glass_5, R.mipmap.glass_6, R.mipmap.glass_7, R.mipmap.glass_8,
            R.mipmap.glass_9, R.mipmap.glass_10, R.mipmap.glass_11, R.mipmap.glass_12
    };
    public int[] fifthGridItems = {
            R.mipmap.crown1, R.mipmap.crown2, R.mipmap.crown3, R.mipmap.crown4, R.mipmap.crown5,
            R.mipmap.crown6, R.mipmap.crown7, R.mipmap.crown8, R.mipmap.crown9, R.mipmap.crown10,
            R.mipmap.crown11, R.mipmap.crown12, R.mipmap.crown13, R.mipmap.crown14, R.mipmap.crown15,
            R.mipmap.crown16, R.mipmap.crown17, R.mipmap.crown18, R.mipmap.crown19, R.mipmap.crown20
    };
    public int[] stickerItems = {
            R.mipmap.eye1, R.mipmap.eye2, R.mipmap.eye3, R.mipmap.eye4, R.mipmap.eye5,
            R.mipmap.eye6, R.mipmap.eye7, R.mipmap.eye8, R.mipmap.eye9, R.mipmap.eye10,
            R.mipmap.eye11, R.mipmap.eye12, R.mipmap.eye13, R.mipmap.eye14, R.mipmap.eye15,
            R.mipmap.eye16, R.mipmap.eye17, R.mipmap.eye18, R.mipmap.eye19
    };

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static AdManager setAdManager(Addtextonimage activity, AdManager adManager) {
        activity.adManager = adManager;
        return adManager;
    }

    public static AdManager getAdManager(Addtextonimage activity) {
        return activity.adManager;
    }

    public static ImageView getBackgroundImage(Addtextonimage activity) {
        return activity.backgroundImage;
    }

    public static ContentValues setContentValues(Addtextonimage activity, ContentValues values) {
        activity.contentValues = values;
        return values;
    }

    public static ContentValues getContentValues(Addtextonimage activity) {
        return activity.contentValues;
    }

    public static Uri setImageUri(Addtextonimage activity, Uri uri) {
        activity.imageUri = uri;
        return uri;
    }

    public static Uri getImageUri(Addtextonimage activity) {
        return activity.imageUri;
    }

    public static Dialog getPickerDialog(Addtextonimage activity) {
        return activity.pickerDialog;
    }

    public static Dialog getDialog(Addtextonimage activity) {
        return activity.dialog;
    }

    public static FrameLayout getStickerContainer(Addtextonimage activity) {
        return activity.stickerContainer;
    }

    public static LinearLayout getSecondaryPanel(Addtextonimage activity) {
        return activity.secondaryPanel;
    }

    public static LinearLayout getSlidingPanel(Addtextonimage activity) {
        return activity.slidingPanel;
    }

    public static LinearLayout getTopBar(Addtextonimage activity) {
        return activity.topBar;
    }

    public static LinearLayout getBottomPanel(Addtextonimage activity) {
        return activity.bottomPanel;
    }

    // Adds an image sticker and makes it the only one in edit mode
    public static void addSticker(Addtextonimage activity, int stickerId) {
        StickerView2 sticker = new StickerView2(activity);
        sticker.setImageResource(stickerId);
        // It fills the canvas and, being added last, draws above the picture and the earlier
        // stickers.
        activity.stickerContainer.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Both kinds are switched off, so an image sticker and a text sticker never show frames at
        // the same time.
        if (activity.currentSticker != null) {
            activity.currentSticker.setInEdit(false);
        }
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activity.currentSticker = sticker;
        sticker.setInEdit(true);
        sticker.setOperationListener(new StickerCallbackListener(activity, sticker));
    }

    /**
     * Registers a text sticker the caller has already added to the canvas and makes it the only
     * one in edit mode.
     */
    public static void addSticker(Addtextonimage activity, StickerView sticker) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        if (activity.currentSticker != null) {
            activity.currentSticker.setInEdit(false);
        }
        // activeSticker is static, so it outlives this activity instance.
        activeSticker = sticker;
        sticker.setInEdit(true);
    }

    /**
     * Draws a view into a new bitmap. The view may be detached and never measured, so it is
     * measured at its natural size and laid out first.
     */
    public static Bitmap captureView(View view) {
        // UNSPECIFIED lets the view take its own wanted size, free of any parent limit.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // A view measuring 0 in either direction makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the canvas as a PNG in <external storage>/<app_name>/ (the folder My_Creation lists)
     * and hands it on through imagePath and edit_activity.savedImage.
     */
    public static void prepareForSave(Addtextonimage activity) {
        // Must run after layout. Before layout the width and height are 0 and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(activity.stickerContainer.getWidth(), activity.stickerContainer.getHeight(), Bitmap.Config.ARGB_8888);
        // Everything on screen is drawn, sticker frames included, so the frames have to be turned
        // off first.
        activity.stickerContainer.draw(new Canvas(bitmap));
        File directory = new File(Environment.getExternalStorageDirectory() + File.separator + activity.getString(R.string.app_name));
        // The result is ignored. A folder that cannot be made shows up as the IOException from
        // FileOutputStream below.
        directory.mkdirs();
        // The millisecond timestamp gives each save its own file.
        File file = new File(directory, "IMG_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            // On a write failure the path and bitmap are still handed on, and the file at that
            // path may be missing or partial.
            e.printStackTrace();
        }
        imagePath = file.getAbsolutePath();
        // The share screen gets the bitmap in memory as well as the file path.
        edit_activity.savedImage = bitmap;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtextonimage);

        bannerContainer = findViewById(R.id.banner_container);
        adManager = new AdManager(this);
        adManager.loadBannerAd(bannerContainer);

        topBar = findViewById(R.id.top_bar);
        bottomPanel = findViewById(R.id.bottom_panel);
        slidingPanel = findViewById(R.id.sliding_panel);
        secondaryPanel = findViewById(R.id.secondary_panel);
        stickerContainer = findViewById(R.id.sticker_container);
        backgroundImage = findViewById(R.id.background_image);
        ImageView photoImage = findViewById(R.id.photo_image);
        // The picture comes from edit_activity through a static field.
        photoImage.setImageBitmap(edit_activity.capturedBitmap);

        stickerContainer.setOnTouchListener(new CanvasTouchListener(this));
        findViewById(R.id.overlay).setOnTouchListener(new OverlayTouchListener(this));
        findViewById(R.id.back).setOnClickListener(new OpenEditClickListener(this));
        findViewById(R.id.save).setOnClickListener(new SaveShareClickListener(this));
        findViewById(R.id.full_view).setOnClickListener(new TogglePanelClickListener2(this));
        findViewById(R.id.tools).setOnClickListener(new TogglePanelClickListener(this));
        findViewById(R.id.apply).setOnClickListener(new ApplyClickListener(this));
        findViewById(R.id.close).setOnClickListener(new EditorActionClickListener(this));

        RecyclerView toolList = findViewById(R.id.tool_list);
        toolList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        toolList.setAdapter(new ToolListener());
        RecyclerView backgroundList = findViewById(R.id.background_list);
        backgroundList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        backgroundList.setAdapter(new BackgroundListener());
    }

    /**
     * Tool list tap: 0 opens the text dialog, 1 the sticker picker, 2 the background panel.
     */
    public void selectTool(int position) {
        if (position == 0) {
            showTextDialog();
        } else if (position == 1) {
            showStickerDialog();
        } else if (position == 2) {
            secondaryPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends editing: the background panel closes and the top bar, which the full-view toggle hides,
     * shows again.
     */
    public void applyChanges() {
        secondaryPanel.setVisibility(View.GONE);
        topBar.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the background panel.
     */
    public void closeEditor() {
        secondaryPanel.setVisibility(View.GONE);
    }

    /**
     * Returns true when storage write access is already held. Otherwise it asks for it with
     * request code 2 and returns false; a grant for code 2 opens the image source dialog.
     */
    public boolean checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
        return false;
    }

    /**
     * Dialog with two choices for the background photo: l1 for camera and l2 for gallery.
     */
    public void pickBackgroundImage() {
        final Dialog sourceDialog = new Dialog(this);
        // Stored so that DismissDialogClickListener and a later camera grant can reach this
        // dialog.
        dialog = sourceDialog;
        View view = getLayoutInflater().inflate(R.layout.pic_image, null, false);
        sourceDialog.setContentView(view);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog background.
        sourceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.l1).setOnClickListener(new CameraClickListener(this, sourceDialog));
        view.findViewById(R.id.l2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The pick comes back in onActivityResult as request 123.
                startActivityForResult(intent, 123);
                // The dialog closes once the picker starts. The result is loaded straight into the
                // background.
                sourceDialog.dismiss();
            }
        });
        sourceDialog.show();
    }

    /**
     * Trims the transparent margins around the rendered text, so the sticker's frame hugs the
     * letters. A bitmap with no visible pixel is returned as it is.
     */
    public Bitmap processBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 1000 x 500 bitmap needs 500,000 ints, about 2 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Start values that any visible pixel overrides. If right is still -1 after the scan, no
        // visible pixel was found.
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Any non-zero alpha counts, even a faint antialiased edge.
                if (Color.alpha(pixels[y * width + x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return bitmap;
        }
        // Bounds are inclusive, hence the +1. Example: visible x 10..59 and y 5..34 give a 50 x 30
        // crop at (10, 5).
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * Full-screen text dialog: the input is copied into the preview, which the font, colour,
     * pattern and size panels style; Done turns the preview into a text sticker.
     */
    private void showTextDialog() {
        Dialog textDialog = new Dialog(this);
        dialog = textDialog;
        // No parent is given, so the layout root's own layout parameters are dropped; setLayout
        // below sizes the window instead.
        View view = getLayoutInflater().inflate(R.layout.addtext_text_dialog, null);
        textDialog.setContentView(view);
        // The window fills the screen rather than wrapping its content.
        textDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        final TextView preview = view.findViewById(R.id.text_preview);
        EditText input = view.findViewById(R.id.text_input);
        LinearLayout inputPanel = view.findViewById(R.id.panel_input);
        LinearLayout fontPanel = view.findViewById(R.id.panel_font);
        LinearLayout colorPanel = view.findViewById(R.id.panel_color);
        LinearLayout patternPanel = view.findViewById(R.id.panel_pattern);
        LinearLayout sizePanel = view.findViewById(R.id.panel_size);
        ListView fontList = view.findViewById(R.id.font_list);
        GridView colorGrid = view.findViewById(R.id.color_grid);
        GridView patternGrid = view.findViewById(R.id.pattern_grid);
        SeekBar sizeSeek = view.findViewById(R.id.size_seek);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole text is copied on each change, so the preview always matches the
                // input.
                preview.setText(s.toString());
            }
        });

        // Labels by position; FontItemClickListener maps position i to its asset font.
        String[] fontNames = new String[36];
        for (int i = 0; i < fontNames.length; i++) {
            fontNames[i] = "Font " + (i + 1);
        }
        fontList.setAdapter(new ArrayAdapter<>(this, R.layout.addtext_cell, fontNames));
        fontList.setOnItemClickListener(new FontItemClickListener(this, preview));

        colorGrid.setAdapter(new ArrayAdapter<String>(this, R.layout.addtext_cell, colorValues) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = (TextView) super.getView(position, convertView, parent);
                // The label is blanked so the cell shows only its swatch.
                cell.setText("");
                // parseColor needs the '#'. Six hex digits give a fully opaque colour.
                cell.setBackgroundColor(Color.parseColor("#" + colorValues[position]));
                return cell;
            }
        });
        colorGrid.setOnItemClickListener(new TextColorItemClickListener(this, preview, input));

        // One label per pattern, so the grid has as many cells as patternResIds.
        String[] patternNames = new String[patternResIds.length];
        for (int i = 0; i < patternNames.length; i++) {
            // Only the first cell has a label. The others show just their pattern.
            patternNames[i] = i == 0 ? "None" : "";
        }
        patternGrid.setAdapter(new ArrayAdapter<String>(this, R.layout.addtext_cell, patternNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View cell = super.getView(position, convertView, parent);
                // Position 0 holds 0, which clears the background.
                cell.setBackgroundResource(patternResIds[position]);
                return cell;
            }
        });
        patternGrid.setOnItemClickListener(new TextStyleListener(this, preview, input));

        sizeSeek.setOnSeekBarChangeListener(new TextSizeSeekListener(this, preview));

        // Each tab shows its own panel and hides the rest. The listeners take five other panels
        // and the dialog has four, so the fifth slot repeats the first.
        view.findViewById(R.id.tab_text).setOnClickListener(new PanelToggleListener(this, fontPanel, colorPanel, patternPanel, sizePanel, fontPanel, inputPanel));
        // In every call the last argument is the panel the tab shows, and the argument before it
        // repeats an earlier panel.
        view.findViewById(R.id.tab_font).setOnClickListener(new HidePanelsSlideListener(this, inputPanel, colorPanel, patternPanel, sizePanel, inputPanel, fontPanel));
        view.findViewById(R.id.tab_color).setOnClickListener(new HidePanelsSlideListenerTwo(this, inputPanel, fontPanel, patternPanel, sizePanel, inputPanel, colorPanel));
        view.findViewById(R.id.tab_pattern).setOnClickListener(new HidePanelsToggleListener(this, inputPanel, fontPanel, colorPanel, sizePanel, inputPanel, patternPanel));
        view.findViewById(R.id.tab_size).setOnClickListener(new PanelToggleListener(this, inputPanel, fontPanel, colorPanel, patternPanel, inputPanel, sizePanel));
        view.findViewById(R.id.input_hide).setOnClickListener(new HideLayoutClickListener(this, inputPanel));

        view.findViewById(R.id.text_cancel).setOnClickListener(new DismissDialogClickListener(this));
        view.findViewById(R.id.text_done).setOnClickListener(new ConfirmTextClickListener(this, preview, textDialog));
        textDialog.show();
    }

    /**
     * Full-screen sticker picker with six tabs over one three-column grid; the first tab shows
     * when it opens.
     */
    private void showStickerDialog() {
        pickerDialog = new Dialog(this);
        // Also stored as dialog, so DismissDialogClickListener on the close button closes the
        // picker.
        dialog = pickerDialog;
        View view = getLayoutInflater().inflate(R.layout.addtext_sticker_dialog, null);
        pickerDialog.setContentView(view);
        pickerDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        RecyclerView grid = view.findViewById(R.id.sticker_grid);
        // Three columns, shared by all six tabs.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new FirstGridAdapter());

        view.findViewById(R.id.sticker_tab1).setOnClickListener(new ShowFirstGridClickListener(this, grid));
        view.findViewById(R.id.sticker_tab2).setOnClickListener(new ShowSecondGridClickListener(this, grid));
        view.findViewById(R.id.sticker_tab3).setOnClickListener(new ShowThirdGridClickListener(this, grid));
        view.findViewById(R.id.sticker_tab4).setOnClickListener(new ShowFourthGridClickListener(this, grid));
        view.findViewById(R.id.sticker_tab5).setOnClickListener(new ShowFifthGridClickListener(this, grid));
        view.findViewById(R.id.sticker_tab6).setOnClickListener(new GridLayoutClickListener(this, grid));
        view.findViewById(R.id.sticker_close).setOnClickListener(new DismissDialogClickListener(this));
        pickerDialog.show();
    }

    /**
     * Request 1 loads the camera photo from imageUri, request 123 the gallery
     * photo, into the background.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery pick leaves the background as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            // The result intent is not read here. The photo is loaded from the imageUri set before
            // the capture.
            Glide.with(this).load(imageUri).into(backgroundImage);
        } else if (requestCode == 123 && data != null) {
            Glide.with(this).load(data.getData()).into(backgroundImage);
        }
    }

    /**
     * A camera grant (0) runs the camera option again, now past its check; a storage grant (2)
     * opens the image source dialog. An empty result (an interrupted or repeated request) counts
     * as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (requestCode == 0) {
            // The view argument is null, so CameraClickListener's onClick must not use it. The
            // dialog passed is whichever one opened last.
            new CameraClickListener(this, dialog).onClick(null);
        } else if (requestCode == 2) {
            pickBackgroundImage();
        }
    }

    /**
     * Grid cell: hair_custom's img, or addtext_tile's img and label.
     */
    class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView label;

        public ImageHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
            // hair_custom has no label, so this is null there. PickerAdapter never reads it.
            label = view.findViewById(R.id.label);
        }
    }

    /**
     * A picker tab's grid of sticker images; a tap goes to the tab's own click listener.
     */
    public abstract class PickerAdapter extends RecyclerView.Adapter<ImageHolder> {
        /**
         * Gives the tab listeners, which receive the adapter, access to the outer activity.
         */
        public final Addtextonimage activity = Addtextonimage.this;

        abstract int[] items();

        abstract View.OnClickListener clickListener(int position);

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageHolder(getLayoutInflater().inflate(R.layout.hair_custom, parent, false));
        }

        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            Glide.with(Addtextonimage.this).load(items()[position]).into(holder.imageView);
            // A new listener on each bind, so a recycled cell always reports its current position.
            holder.imageView.setOnClickListener(clickListener(position));
        }

        @Override
        public int getItemCount() {
            return items().length;
        }
    }

    /**
     * First picker tab (hair). A tap passes the position to FontClickListener.
     */
    public class FirstGridAdapter extends PickerAdapter {
        @Override
        int[] items() {
            return firstGridItems;
        }

        @Override
        View.OnClickListener clickListener(int position) {
            return new FontClickListener(this, position);
        }
    }

    /**
     * Second picker tab (beard). A tap passes the position to ColorClickListener.
     */
    public class ColorListener extends PickerAdapter {
        @Override
        int[] items() {
            return colorItems;
        }

        @Override
        View.OnClickListener clickListener(int position) {
            return new ColorClickListener(this, position);
        }
    }

    /**
     * Third picker tab (mustache). A tap passes the position to TextureClickListener.
     */
    public class TextureListener extends PickerAdapter {
        @Override
        int[] items() {
            return textureItems;
        }

        @Override
        View.OnClickListener clickListener(int position) {
            return new TextureClickListener(this, position);
        }
    }

    /**
     * Fourth picker tab (glass). A tap passes the position to FilterClickListener.
     */
    public class FilterListener extends PickerAdapter {
        @Override
        int[] items() {
            return filterItems;
        }

        @Override
        View.OnClickListener clickListener(int position) {
            return new FilterClickListener(this, position);
        }
    }

    /**
     * Fifth picker tab (cap). A tap passes the position to ShapeClickListener.
     */
    public class FifthGridAdapter extends PickerAdapter {
        @Override
        int[] items() {
            return fifthGridItems;
        }

        @Override
        View.OnClickListener clickListener(int position) {
            return new ShapeClickListener(this, position);
        }
    }

    /**
     * Sixth picker tab (tattoo). A tap passes the position to StickerClickListener.
     */
    public class StickerAdapter extends PickerAdapter {
        @Override
        int[] items() {
            return stickerItems;
        }

        @Override
        View.OnClickListener clickListener(int position) {
            return new StickerClickListener(this, position);
        }
    }

    /**
     * Background list: tile 0 picks a photo, tiles 1..8 show assets bg/bgs1.png..bgs8.png. A tap
     * goes to BackgroundClickListener.
     */
    public class BackgroundListener extends RecyclerView.Adapter<ImageHolder> {
        public final Addtextonimage activity = Addtextonimage.this;

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageHolder(getLayoutInflater().inflate(R.layout.addtext_tile, parent, false));
        }

        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            if (position == 0) {
                // Clearing stops a recycled cell from still showing an asset background on the
                // photo tile.
                Glide.with(Addtextonimage.this).clear(holder.imageView);
                holder.label.setText("Photo");
            } else {
                Glide.with(Addtextonimage.this).load(Uri.parse("file:///android_asset/bg/bgs" + position + ".png")).into(holder.imageView);
                // Blanks a label left over from the photo tile when the cell is recycled.
                holder.label.setText("");
            }
            holder.itemView.setOnClickListener(new BackgroundClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // The photo tile plus eight asset backgrounds. Raising it needs a matching bgsN.png
            // asset for each new position.
            return 9;
        }
    }

    /**
     * Tool list: text, sticker, background. A tap goes to selectTool through
     * ToolItemClickListener.
     */
    public class ToolListener extends RecyclerView.Adapter<ImageHolder> {
        public final Addtextonimage activity = Addtextonimage.this;
        /**
         * Must stay in the order selectTool tests: 0 text, 1 sticker, 2 background.
         */
        final String[] names = {"Text", "Sticker", "Background"};

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageHolder(getLayoutInflater().inflate(R.layout.addtext_tile, parent, false));
        }

        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            holder.label.setText(names[position]);
            holder.itemView.setOnClickListener(new ToolItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return names.length;
        }
    }
}
