/*
 * Shows a closing screen that lists other apps in a three-column grid and offers share, rate,
 * exit, back and more buttons. The list comes from JSON already held in Splashactivity.adUrl or,
 * when that is null or empty, from a POST request sent through the shared application queue. An
 * intent extra "panel" of 3 selects a mode that hides the bottom bar, reads the "data3" array
 * instead of "data1" and lets back leave at once. In the other mode back must be pressed twice,
 * and the second press opens the home screen. The adapter reads the shared apps list for its count
 * and for every row.
 */
package com.torvonor.editors.bikiniphotoeditor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.network.ImageLoader;
import app.imageloader.network.ImageRequestBuilder;
import app.permission.PermissionRequest;
import app.permission.SyncResultCallback;
import app.ui.listeners.BackAppsResponseListener;
import app.ui.listeners.BackFinishClick;
import app.ui.listeners.BackMenuOpener;
import app.ui.listeners.BackPackageParamsRequest;
import app.ui.listeners.BackShareClick;
import app.ui.listeners.DelayedExitTask;
import app.ui.listeners.EmptyBackListener;
import app.ui.listeners.ExitClickListener;
import app.ui.listeners.ItemData;
import app.ui.listeners.RateAppClick;
import app.ui.listeners.ZoomOutClickListener;
import com.android.volley.Request;

import support.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Back_Activity extends BaseActivity {
    /**
     * Starts at 2 and becomes 3 only when the "panel" extra equals 3; every other value behaves
     * the same as 2.
     */
    public int panelMode =2;
    public LinearLayout bottomBar;
    /**
     * parseApps appends to this list without clearing it, so each call adds its entries after any
     * already present.
     */
    public List<ItemData> apps = new ArrayList<>();
    /**
     * Set by the first back press outside panel mode 3; while it is true the next back press opens
     * the home screen.
     */
    public boolean exitPending = false;
    public ImageView backButton;
    public ImageView moreButton;
    public TextView shareButton;
    public TextView exitButton;
    public TextView rateUsButton;
    public RecyclerView appList;
    public Back_Activity.AppListAdapter adapter;

    /**
     * Requests write access to external storage and passes the result to the given callback; other
     * classes reach it through the static requestPermission.
     */
    public final void requestStoragePermission(SyncResultCallback callback) {
        PermissionRequest.Builder builder = new PermissionRequest.Builder(this);
        builder.callback = callback;
        builder.setPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        builder.build().check();
    }

    public void loadAds() {
        String adsUrlLink=getResources().getString(R.string.url_ads);
        // POSTs to the url_ads resource through the shared application queue; the reply goes to
        // BackAppsResponseListener and errors go to EmptyBackListener.
        BackPackageParamsRequest packageParamsRequest = new BackPackageParamsRequest(this, Request.Method.POST,adsUrlLink,new BackAppsResponseListener(this),new EmptyBackListener(this));
        ApplicationClass.getInstance().addToRequestQueue(packageParamsRequest);
    }


    @Override
    public void onBackPressed() {

        // In panel mode 3 back takes the default path straight away, with no confirmation toast.
        if(panelMode==3)
        {
            super.onBackPressed();
            return;
        }

        // The second press launches the home screen instead of finishing, so this activity stays
        // in the task.
        if (exitPending) {
            Intent startMain = new Intent();
            startMain.setAction(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startActivity(startMain);
            return;
        } else {
            this.exitPending = true;
            // A custom TextView is used as the toast view so the message gets its own color,
            // padding, background and bold style.
            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_LONG);
            TextView textView = new TextView(this);
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setText("Press Back Again To Exit...");

            textView.setTextSize(15.0f);

            // setting the padding
            textView.setPadding(35,25,35,25);

            textView.setBackgroundResource(R.drawable.tv_background);
            textView.setTypeface(null, Typeface.BOLD);
            toast.setView(textView);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            // The Handler is created on the main thread, so DelayedExitTask runs there two seconds
            // after the first press.
            new Handler().postDelayed(new DelayedExitTask(this), 2000);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window feature must be requested before setContentView below, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_back);

        // Defaults to 0 when the extra is absent, which leaves panelMode at 2.
        int panel=getIntent().getIntExtra("panel",0);
        if(3==panel)
        {
            panelMode=3;
        }
        bottomBar=(LinearLayout)findViewById(R.id.bottom_bar);

        if(panelMode==3)
        {
            bottomBar.setVisibility(View.GONE);
        }

        this.appList = (RecyclerView) this.findViewById(R.id.app_list);
        int spanCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        this.appList.setLayoutManager(layoutManager);
        this.adapter = new Back_Activity.AppListAdapter();
        // The adapter is attached before the list is filled, so the notifyDataSetChanged call in
        // parseApps refreshes a grid that is already attached.
        this.appList.setAdapter(this.adapter);
        // Cached JSON is parsed immediately when it is non-null and non-empty; otherwise a network
        // request is sent instead.
        if(Splashactivity.adUrl!=null&&!Splashactivity.adUrl.equalsIgnoreCase(""))
        {
            this.parseApps(Splashactivity.adUrl);
        }else
        {
            this.loadAds();
        }
        this.backButton = (ImageView) this.findViewById(R.id.back);
        this.moreButton = (ImageView) this.findViewById(R.id.more);
        this.shareButton = (TextView) this.findViewById(R.id.share);
        this.rateUsButton = (TextView) this.findViewById(R.id.rate_us);
        this.exitButton = (TextView) this.findViewById(R.id.exit);
        this.exitButton.setOnClickListener(new ExitClickListener(this));
        this.backButton.setOnClickListener(new BackFinishClick(this));
        this.rateUsButton.setOnClickListener(new RateAppClick(this));
        this.shareButton.setOnClickListener(new BackShareClick(this));
        this.moreButton.setOnClickListener(new BackMenuOpener(this));

    }

    public void parseApps(String jsonString) {
        try {
            JSONObject jsonApps = new JSONObject(jsonString);
            JSONArray jsonApp;
            // The panel mode picks which array of the same JSON object is shown: "data3" in mode
            // 3, "data1" otherwise.
            if(panelMode==3)
            {
                jsonApp=jsonApps.getJSONArray("data3");
            }else
            {
                jsonApp = jsonApps.getJSONArray("data1");
            }

            // Each element needs app_name, package_name and app_icon; a missing key throws, which
            // leaves earlier entries in the list but skips notifyDataSetChanged.
            for(int index = 0; index < jsonApp.length(); ++index) {
                JSONObject appJson = jsonApp.getJSONObject(index);
                ItemData app = new ItemData();
                app.name = appJson.getString("app_name");
                app.url = appJson.getString("package_name");
                // The label carries the icon URL that the adapter loads, and the url carries the
                // package name.
                app.label = appJson.getString("app_icon");
                this.apps.add(app);
            }


            this.adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Error",e.getMessage());
        }
    }


    public class AppListAdapter extends RecyclerView.Adapter {
        public final Back_Activity activity = Back_Activity.this;
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = Back_Activity.this.getLayoutInflater().inflate(R.layout.back_activity_ad_custom1, parent, false);
            return new AppViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            final AppViewHolder holder = (AppViewHolder) viewHolder;
            // The icon is loaded from the entry's label with the logo as placeholder and no
            // completion callback.
            ImageRequestBuilder builder= ImageLoader.with(Back_Activity.this.getApplicationContext()).load(((ItemData) Back_Activity.getApps(Back_Activity.this).get(position)).label);
            builder.placeholder(R.drawable.logo);

            builder.into(holder.icon,null);
            holder.name.setText(((ItemData) Back_Activity.getApps(Back_Activity.this).get(position)).name);
            holder.name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.name.setSingleLine(true);
            // A repeat limit of -1 repeats the marquee without end, and the view must be selected
            // for the marquee to scroll.
            holder.name.setMarqueeRepeatLimit(-1);
            holder.name.setSelected(true);
            holder.name.setHorizontalFadingEdgeEnabled(true);
            holder.name.setFadingEdgeLength(5);
            // The progress image is hidden on every bind, including rows reused from earlier
            // positions.
            holder.progressIndicator.setVisibility(View.GONE);
            // The click listener receives the adapter, the holder and the bound position.
            holder.itemView.setOnClickListener(new ZoomOutClickListener(this,holder,position));
        }

        @Override
        public int getItemCount() {
            // The count always comes from the shared apps list, so it matches what parseApps has
            // added.
            return Back_Activity.getApps(Back_Activity.this).size();
        }

        public class AppViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView name;
            public ImageView progressIndicator;

            public AppViewHolder(View view) {
                super(view);
                this.icon = (ImageView) view.findViewById(R.id.img);
                this.name = (TextView) view.findViewById(R.id.app_name);
                progressIndicator = (ImageView) view.findViewById(R.id.progress);
            }
        }
    }

    /**
     * A static accessor that lets the adapter and outside listener classes read the activity's
     * list.
     */
    public static List getApps(Back_Activity activity) {
        return activity.apps;
    }

    /**
     * A static entry point that forwards to requestStoragePermission for code that holds only the
     * activity.
     */
    public static void requestPermission(Back_Activity activity, SyncResultCallback callback) {
        activity.requestStoragePermission(callback);
    }
}
