/*
 * Shows the images saved in the app's folder on external storage as a two-column grid, or an
 * empty-state image when there are none. onCreate loads banner and interstitial ads, resolves the
 * folder from the app_name string, and fills three parallel arrays (files, absolute paths and
 * names) in the order listFiles returns them. The inner adapter reads the path array both for its
 * item count and for each cell's image, and each cell's click hands the adapter and position to a
 * listener. The static getters and setters let listener classes read and replace those arrays and
 * reach the empty-state view.
 */
package com.torvonor.editors.bikiniphotoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import app.ui.listeners.ImageClickListener;
import app.ui.listeners.AdManager;
import app.ui.listeners.MyCreationCloseClickListener;

import java.io.File;
import java.util.ArrayList;

public class My_Creation extends AppCompatActivity {

    /**
     * The folder named by the app_name string directly under the external storage root, set in
     * onCreate.
     */
    public File directory;
    /**
     * files, filePaths and fileNames are parallel, so index i in each refers to the same entry and
     * all three must keep the same length.
     */
    public File[] files;
    public String[] filePaths;
    public String[] fileNames;

    public ImageView noImageView;

    public RecyclerView recyclerView;

    public LinearLayout bannerContainer;
    public AdManager adHelper;

    public My_Creation() {
        // the list is created but never kept
        new ArrayList<>();
    }

    /**
     * These static accessors give the listener classes access to the listed files and the
     * empty-state image.
     */
    public static File[] getFiles(My_Creation activity) {
        return activity.files;
    }

    public static String[] getFilePaths(My_Creation activity) {
        return activity.filePaths;
    }

    public static String[] getFileNames(My_Creation activity) {
        return activity.fileNames;
    }

    public static ImageView getNoImageView(My_Creation activity) {
        return activity.noImageView;
    }

    /**
     * Each setter returns the array it stores, so a caller can assign and use the value in one
     * expression.
     */
    public static File[] setFiles(My_Creation activity, File[] files) {
        activity.files = files;
        return files;
    }

    public static String[] setFilePaths(My_Creation activity, String[] filePaths) {
        activity.filePaths = filePaths;
        return filePaths;
    }

    public static String[] setFileNames(My_Creation activity, String[] fileNames) {
        activity.fileNames = fileNames;
        return fileNames;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__creation);

        bannerContainer = findViewById(R.id.banner_container);
        adHelper = new AdManager(My_Creation.this);
        adHelper.loadBannerAd(bannerContainer);
        adHelper.loadInterstitialAd();


        recyclerView = findViewById(R.id.grid);
        noImageView = findViewById(R.id.no_image);
        Toolbar toolbar = findViewById(R.id.tool);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new MyCreationCloseClickListener(My_Creation.this));
        // The path is the external storage root, a separator and the app_name string. Nothing here
        // creates the folder, so isDirectory below is false if it does not exist yet.
        String file_path = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name)).toString();
        directory = new File(file_path);

        try {
            // If the folder is missing, the three arrays stay null. If listFiles returns null,
            // files is set to null and the length read throws, and the empty catch swallows that.
            if (directory.isDirectory()) {
                File[] listFiles = directory.listFiles();
                this.files = listFiles;
                this.filePaths = new String[listFiles.length];
                this.fileNames = new String[listFiles.length];

                for (int i = 0; i < this.files.length; i++) {
                    this.filePaths[i] = this.files[i].getAbsolutePath();
                    this.fileNames[i] = this.files[i].getName();
                }
            }
        } catch (Exception e) {
        }

        try {
            // A null files array makes this read throw, which lands in the catch that shows the
            // empty-state image. A zero-length array takes the else branch instead.
            if (this.files.length != 0) {
                My_Creation.ImageAdapter adapter = new My_Creation.ImageAdapter();
                // Two spans, vertical.
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                noImageView.setVisibility(View.GONE);
                recyclerView.setAdapter(adapter);
            } else {
                noImageView.setVisibility(View.VISIBLE);
                // With zero entries the adapter reports no items, so the grid stays empty behind
                // the visible placeholder.
                My_Creation.ImageAdapter adapter = new My_Creation.ImageAdapter();
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            noImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one grid cell per entry. It keeps no copy of the arrays and reads the outer
     * activity's fields on every call.
     */
    public class ImageAdapter extends RecyclerView.Adapter {
        /** The screen this adapter lists for; the item listeners reach it through this field. */
        public My_Creation activity = My_Creation.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new My_Creation.ImageAdapter.ImageViewHolder(getLayoutInflater().inflate(R.layout.my, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position)
        {
              // Decodes the whole file synchronously on each bind and gives Glide the Bitmap
              // rather than the path. decodeFile returns null for a file it cannot decode.
              Bitmap bitmap = BitmapFactory.decodeFile(filePaths[position]);

            Glide.with(My_Creation.this)
                    .load(bitmap)
                    .into(((My_Creation.ImageAdapter.ImageViewHolder) viewHolder).image);

              ((My_Creation.ImageAdapter.ImageViewHolder) viewHolder).image.setOnClickListener(new ImageClickListener(this, position));
        }


        @Override
        public int getItemCount() {
            // The count comes from filePaths alone, so files and fileNames must match its length
            // for positions to line up.
            return My_Creation.this.filePaths.length;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public ImageViewHolder(View itemView) {
                super(itemView);
                this.image = itemView.findViewById(R.id.img);
            }
        }
    }
}
