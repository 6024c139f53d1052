package app.imageloader.network;

import android.graphics.Bitmap;

/** Changes a loaded bitmap before it is shown (runs off the main thread). */
public interface Transformation {

	/** Returns the changed bitmap; it may be source itself or a new bitmap. */
	Bitmap transform(Bitmap source);

}
