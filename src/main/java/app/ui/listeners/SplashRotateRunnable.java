/*
 * Reveals the splash image and starts the rotate animation resource on it, using the splash
 * activity as the context that loads the animation.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.torvonor.editors.bikiniphotoeditor.R;
import com.torvonor.editors.bikiniphotoeditor.Splashactivity;

/**
 * Starts the rotate animation on the splash image.
 */
public class SplashRotateRunnable implements Runnable {

    public final Splashactivity splash;
    public final ImageView imageView;

    public SplashRotateRunnable(Splashactivity splash, ImageView imageView) {
        this.splash = splash;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // The image is made visible before the animation starts, so the rotation is seen from its
        // first frame.
        imageView.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(splash, R.anim.rotate);
        // With fillAfter false, the view returns to its unrotated state when the animation ends.
        animation.setFillAfter(false);
        imageView.startAnimation(animation);
    }
}
