/*
 * Stand-in for jp.wasabeef.picasso.transformations.BlurTransformation (picasso-transformations).
 * The real class is written for Picasso's Transformation and blurs with RenderScript; this app
 * loads images with its own loader (app.imageloader.network), so this is a small box blur for it.
 */
package jp.wasabeef.picasso.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import app.imageloader.network.Transformation;

/**
 * Blurs the loaded image: a copy scaled down by {@link #SAMPLING} gets two box-blur passes
 * (which come close to a Gaussian) and is scaled back to the source size.
 */
public class BlurTransformation implements Transformation {
    /**
     * Fixed at 4 here; the real two-argument constructor samples at 1, so it blurs at full size.
     */
    public static final int SAMPLING = 4;
    /** Blur radius in source pixels. */
    public final int radius;

    /** The context is not needed by this blur; it is kept in the signature the callers use. */
    public BlurTransformation(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int w = Math.max(1, width / SAMPLING);
        int h = Math.max(1, height / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);

        int r = Math.max(1, radius / SAMPLING);
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, tmp, w, h, r, true);
            boxBlur(tmp, pixels, w, h, r, false);
        }

        Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, w, 0, 0, w, h);
        // The source is not recycled here, unlike the real class.
        return Bitmap.createScaledBitmap(blurred, width, height, true);
    }

    /** One box pass along rows (horizontal) or columns, edges clamped; src -> dst. */
    static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int n = horizontal ? w : h;
        int lines = horizontal ? h : w;
        int step = horizontal ? 1 : w;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int k = -r; k <= r; k++) {
                int c = src[start + clamp(k, n) * step];
                sa += c >>> 24;
                sr += (c >> 16) & 0xff;
                sg += (c >> 8) & 0xff;
                sb += c & 0xff;
            }
            for (int i = 0; i < n; i++) {
                dst[start + i * step] = (sa / div) << 24 | (sr / div) << 16 | (sg / div) << 8 | (sb / div);
                int out = src[start + clamp(i - r, n) * step];
                int in = src[start + clamp(i + r + 1, n) * step];
                sa += (in >>> 24) - (out >>> 24);
                sr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                sg += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                sb += (in & 0xff) - (out & 0xff);
            }
        }
    }

    static int clamp(int i, int n) {
        return i < 0 ? 0 : (i >= n ? n - 1 : i);
    }
}
