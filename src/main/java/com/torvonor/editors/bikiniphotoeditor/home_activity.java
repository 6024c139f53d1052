/*
 * Home screen of the editor: it shows a three-column grid of app entries parsed from JSON and
 * sends the user to camera or gallery to pick a photo. The JSON comes from Splashactivity.adUrl
 * or, when that is null, from a POST whose listeners hand the text back. Permission requests carry
 * codes that onRequestPermissionsResult maps to the gallery, the camera or My_Creation. The picked
 * photo is decoded in onActivityResult into the static selectedBitmap, which CropActivity and the
 * crop screens read and overwrite. The static getters and setters let listener classes reach this
 * activity's fields.
 */
package com.torvonor.editors.bikiniphotoeditor;

import am.appwise.components.ni.NoInternetDialog;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import app.ui.listeners.AdManager;
import app.ui.listeners.ItemClickListener;
import app.ui.listeners.PackageHeaderRequest;
import app.ui.listeners.AppListResponseListener;
import app.ui.listeners.CameraCaptureClickListener;
import app.ui.listeners.GalleryPickClickListener;
import app.ui.listeners.HomeEventListener;
import app.ui.listeners.MyCreationNavClickListener;
import app.photo.editor.common.ShareClickListener;
import app.photo.editor.common.ShareFallbackClickListener;
import app.photo.editor.common.StartClickListener;
import app.data.model.StickerRecord;
import app.imageloader.network.ImageLoader;
import app.imageloader.network.ImageRequestBuilder;

import com.facebook.ads.NativeAdLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class home_activity extends AppCompatActivity {
    public AppListAdapter appAdapter;
    public RecyclerView appList;
    public ImageView bannerView;
    public Uri cameraUri;
    public ContentValues cameraValues;
    public ImageView creationView;
    /**
     * Filled only by loadApps, which appends and never clears, so each call adds its entries after
     * any already present.
     */
    public List<StickerRecord> apps = new ArrayList<>();
    public ImageView imageView, shareView, startView;
    public AdManager nativeAdHelper;
    /**
     * Shared between screens: set here from the camera or gallery, and replaced by
     * FreeCropActivity with its cropped capture.
     */
    public static Bitmap selectedBitmap;

    /**
     * Static accessors and setters used by the listener classes to read and update this activity's
     * state.
     */
    public static List getApps(home_activity activity) {
        return activity.apps;
    }

    public static ContentValues getCameraValues(home_activity activity) {
        return activity.cameraValues;
    }

    public static Uri getCameraUri(home_activity activity) {
        return activity.cameraUri;
    }

    public static AppListAdapter getAppAdapter(home_activity activity) {
        return activity.appAdapter;
    }

    /**
     * Each setter returns the value it stores, so a caller can assign and use it in one
     * expression.
     */
    public static ContentValues setCameraValues(home_activity activity, ContentValues values) {
        activity.cameraValues = values;
        return values;
    }

    public static Uri setCameraUri(home_activity activity, Uri uri) {
        activity.cameraUri = uri;
        return uri;
    }

    /**
     * Binds each StickerRecord from apps to a grid cell. The record's appIcon is used as the
     * icon URL and its appName as the visible name.
     */
    public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
        public final home_activity activity = home_activity.this;

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.back_activity_ad_custom1, parent, false);
            return new AppViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, final int position) {
            // Loads the icon from the record's appIcon, showing R.drawable.logo until it
            // arrives.
            ImageRequestBuilder request = ImageLoader.with(home_activity.this.getApplicationContext()).load(apps.get(position).getAppIcon());
            request.placeholder(R.drawable.logo);
            request.into(holder.icon, null);
            holder.appName.setText(apps.get(position).appName);
            holder.appName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.appName.setSingleLine(true);
            holder.appName.setMarqueeRepeatLimit(-1);
            holder.appName.setSelected(true);
            holder.appName.setHorizontalFadingEdgeEnabled(true);
            holder.appName.setFadingEdgeLength(5);
            // The progress indicator is hidden once the cell is bound.
            holder.progress.setVisibility(View.GONE);
            // The listener gets the adapter, the holder and the bound position, so a tap can be
            // tied to the matching entry in apps.
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
        }

        @Override
        public int getItemCount() {
            // The grid shows one cell per record, so it is empty until loadApps runs.
            return apps.size();
        }

        public class AppViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView appName;
            public ImageView progress;

            public AppViewHolder(View view) {
                super(view);
                icon = view.findViewById(R.id.img);
                appName = view.findViewById(R.id.app_name);
                progress = view.findViewById(R.id.progress);
            }
        }
    }


    /**
     * Below Android 6.0 the storage permission is granted at install and true is returned at once.
     * Otherwise, when it is missing, the request is sent with code 1 and false is returned, and
     * the gallery is opened later from onRequestPermissionsResult if the user grants it.
     */
    public boolean checkGalleryPermission() {
        boolean granted;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                Log.v("aa", "Permission is granted");
                granted = true;
            } else {
                Log.v("aa", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                granted = false;
            }
            return granted;
        }
        Log.v("a", "Permission is granted");
        return true;
    }

    /**
     * Same check as checkGalleryPermission, but the request uses code 14, so a later grant opens
     * My_Creation.
     */
    public boolean checkCreationPermission() {
        boolean granted;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                Log.v("aa", "Permission is granted");
                granted = true;
            } else {
                Log.v("aa", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 14);
                granted = false;
            }
            return granted;
        }
        Log.v("a", "Permission is granted");
        return true;
    }

    /**
     * Sends a POST to the R.string.url_ads address through the app-wide request queue; the two
     * listeners passed in receive the outcome.
     */
    public void fetchAdUrl() {
        ApplicationClass.getInstance().addToRequestQueue(new PackageHeaderRequest(this, Request.Method.POST, getResources().getString(R.string.url_ads), new AppListResponseListener(this), new HomeEventListener(this)));
    }

    /**
     * Expects an object whose "data1" array holds objects with app_name, package_name and app_icon
     * strings.
     */
    public void loadApps(String json) {
        try {
            JSONArray appArray = new JSONObject(json).getJSONArray("data1");
            for (int i = 0; i < appArray.length(); i++) {
                JSONObject appJson = appArray.getJSONObject(i);
                StickerRecord record = new StickerRecord();
                record.appName = appJson.getString("app_name");
                record.packageName = appJson.getString("package_name");
                record.appIcon = appJson.getString("app_icon");
                // A missing key in a later entry throws, leaving the earlier entries in apps while
                // the notify below is skipped.
                apps.add(record);
            }
            // The grid is only refreshed after the whole array has been read.
            appAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Error", e.getMessage());
        }

    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished; Start_Activity opens on top of
        // it.
        startActivity(new Intent(this, Start_Activity.class));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home_activity);
        // Hides the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        int color2 = Color.parseColor("#066fcc");
        int color3 = Color.parseColor("#066fcc");
        int color = Color.parseColor("#066fcc");
        // All three colours are the same blue; no connection callback is set.
        new NoInternetDialog(this, color2, color3, color, 0, 0, 0.0f, null, null, 0, 0, 0, 0, false).setConnectionCallback(null);

        // Storage is asked for once at start, with request code 2, which opens nothing when granted.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
        }
        appList = (RecyclerView) findViewById(R.id.app_list);
        // Three cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        appList.setLayoutManager(gridLayoutManager);
        appAdapter = new AppListAdapter();
        appList.setAdapter(appAdapter);
        // Despite its name, the field's text is handed to loadApps as JSON; null means the splash
        // did not keep it, so it is fetched instead.
        String str = Splashactivity.adUrl;
        if (str == null) {
            fetchAdUrl();
        } else {
            loadApps(str);
        }
        shareView = findViewById(R.id.share);
        try {
            RequestManager requestManager = Glide.with(this);
            // apps is filled by loadApps just above only when the splash kept the list; otherwise
            // it is still empty here and the exception falls through to the fallback share listener.
            String iconUrl = apps.get(0).appIcon;
            // The first app's icon is loaded as a GIF into the share button, with the logo shown
            // until it arrives.
            RequestBuilder<GifDrawable> request = requestManager.asGif();
            request.load(iconUrl);
            request.placeholder(R.drawable.logo).into(shareView);
            shareView.setOnClickListener(new ShareClickListener(this));
        } catch (Exception unused) {
            shareView.setOnClickListener(new ShareFallbackClickListener(this));
        }

        bannerView = (ImageView) findViewById(R.id.banner);
        NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        nativeAdHelper = new AdManager(this);
        nativeAdHelper.loadNativeAd(nativeAdLayout);
        // The banner image is read from the app's assets folder.
        Glide.with(this).load(Uri.parse("file:///android_asset/banner.jpg")).into(bannerView);
        startView = (ImageView) findViewById(R.id.start);
        imageView = (ImageView) findViewById(R.id.imag);
        creationView = (ImageView) findViewById(R.id.creation);
        startView.setOnClickListener(new StartClickListener(this));
        creationView.setOnClickListener(new MyCreationNavClickListener(this));
    }

    /**
     * Request codes: 1 opens the gallery (result 123), 0 starts camera capture into a new
     * MediaStore entry (result 1), and 14 opens My_Creation. grantResults is empty when the request is
     * interrupted. The catch absorbs that along with any other failure.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // The three checks are independent, but the request codes differ, so at most one
            // branch runs per result.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 1) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                startActivityForResult(intent, 123);
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 0) {
                // An empty MediaStore image entry is created first so the camera has a Uri to
                // write the full-size photo to.
                cameraValues = new ContentValues();
                cameraValues.put("title", "New Picture");
                cameraValues.put("description", "From your Camera");
                cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cameraValues);
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                // cameraUri stays on the activity so onActivityResult can decode the photo from it
                // under request code 1.
                startActivityForResult(captureIntent, 1);
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 14) {
                startActivity(new Intent(this, My_Creation.class));
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Offers camera (l1) and gallery (l2) in a dialog; each listener is given the dialog along
     * with this activity.
     */
    public void showImageSourceDialog() {
        Dialog dialog = new Dialog(this);
        View inflate = getLayoutInflater().inflate(R.layout.pic_image, null, false);
        dialog.setContentView(inflate);
        // The transparent window background lets only the inflated layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.l1);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.l2);
        linearLayout.setOnClickListener(new CameraCaptureClickListener(this, dialog));
        linearLayout2.setOnClickListener(new GalleryPickClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Request 1 decodes the camera image from cameraUri. Request 123 decodes the
     * gallery image from the returned data URI. Both store the result in selectedBitmap before
     * opening CropActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Handles the camera result; super is not called anywhere in this method.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    if (requestCode == 1 && resultCode == RESULT_OK) {
                        // Decodes the full photo the camera wrote to cameraUri; a failed decode is
                        // printed and CropActivity is not started.
                        selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), cameraUri);
                        try {
                            startActivity(new Intent(this, CropActivity.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        // Handles the gallery result.
        if (resultCode == RESULT_OK) {
            if (requestCode == 123) {
                Uri data = intent.getData();
                try {
                    // If decoding fails, CropActivity is not started and selectedBitmap keeps its
                    // previous value.
                    selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
                    startActivity(new Intent(this, CropActivity.class));
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
                // This runs even after a failed decode, so imageView then shows whatever
                // selectedBitmap held before.
                imageView.setImageBitmap(selectedBitmap);
            }
        }
    }
}
