/*
 * Supplies the views an ImageSwitcher alternates between. Each makeView call builds a fresh
 * ImageView that is scaled FIT_CENTER and sized WRAP_CONTENT.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.torvonor.editors.bikiniphotoeditor.Select_frame;

/**
 * ViewFactory for the frame ImageSwitcher, produces FIT_CENTER ImageViews.
 */
public class ImageViewFactory implements ViewSwitcher.ViewFactory {

    public final Select_frame frame;

    public ImageViewFactory(Select_frame frame) {
        this.frame = frame;
    }

    @Override
    public View makeView() {
        // Built on the application context, so the view's context is not the Select_frame
        // activity.
        ImageView imageView = new ImageView(frame.getApplicationContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // FrameLayout params suit the ImageSwitcher, because ViewSwitcher is a FrameLayout
        // subclass.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return imageView;
    }
}
