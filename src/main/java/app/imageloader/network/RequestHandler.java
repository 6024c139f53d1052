package app.imageloader.network;

import android.graphics.Bitmap;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;

/**
 * One way of loading an image. ImageLoader asks each handler in turn whether it can handle a
 * request (canHandle) and lets the first that can load it.
 */
public abstract class RequestHandler {

	/**
	 * What a handler loaded: either a decoded bitmap or a stream still to be decoded, and where
	 * it came from.
	 */
	public static final class Result {
		public final Bitmap bitmap;
		public final InputStream stream;
		public final ImageLoader.LoadSource loadSource;
		/**
		 * Always 0 through the public constructor.
		 */
		public final int exifOrientation;

		Result(Bitmap bitmap, InputStream stream, ImageLoader.LoadSource loadSource, int exifOrientation) {
			this.bitmap = bitmap;
			this.stream = stream;
			this.loadSource = Utils.checkNotNull(loadSource, "loadSource == null");
			this.exifOrientation = exifOrientation;
		}

		public Result(InputStream stream, ImageLoader.LoadSource loadSource) {
			// A stream result needs a stream. The package constructor may carry a bitmap instead,
			// and decode() then uses it without decoding.
			this(null, Utils.checkNotNull(stream, "stream == null"), loadSource, 0);
		}
	}

	public abstract boolean canHandle(ImageRequest data);

	public abstract Result load(ImageRequest request, int networkPolicy) throws IOException;

	/** Whether a failed load may be tried again on this network state. */
	public boolean isNetworkAllowed(boolean airplaneMode, NetworkInfo info) {
		// With these defaults a failed load is never retried. A handler must override all three
		// methods to be retried.
		return false;
	}

	/** How many more times a failed load is tried. */
	public int getRetryCount() {
		return 0;
	}

	public boolean supportsRetry() {
		return false;
	}

}
