package app.imageloader.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The app's image loader: {@code ImageLoader.with(context).load(url)} gives a builder whose
 * {@code into(view)} shows the placeholder, loads and decodes the image on a background thread
 * and sets it on the view on the main thread. On failure the placeholder stays.
 */
public class ImageLoader {

	/** Where a loaded image came from. */
	public enum LoadSource {
		DISK, NETWORK
	}

	static ImageLoader singleton;

	/**
	 * Three daemon threads run at most three loads at once and do not hold up JVM exit.
	 */
	static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "ImageLoader");
			thread.setDaemon(true);
			return thread;
		}
	});

	public final Context context;
	public final Dispatcher stats;
	public final List<RequestHandler> requestHandlers = new ArrayList<RequestHandler>();
	final Handler mainHandler = new Handler(Looper.getMainLooper());
	/** The request each view waits for; only that one is shown. Main thread only. */
	final Map<ImageView, ImageRequest> targets = new WeakHashMap<ImageView, ImageRequest>();

	ImageLoader(Context context) {
		this.context = context;
		this.stats = new Dispatcher();
		requestHandlers.add(new NetworkRequestHandler(new ImageDownloader(), stats));
	}

	/** The loader of this application (a new application, as in tests, gets a new one). */
	public static ImageLoader with(Context context) {
		Context appContext = context.getApplicationContext();
		synchronized (ImageLoader.class) {
			// The context is compared by identity. A different application context replaces the
			// loader, and with it the pending targets.
			if (singleton == null || singleton.context != appContext) {
				singleton = new ImageLoader(appContext);
			}
			return singleton;
		}
	}

	public ImageRequestBuilder load(String url) {
		// A null or blank URL gives a null uri, which into() reports as an immediate error.
		Uri uri = (url == null || url.trim().length() == 0) ? null : Uri.parse(url);
		return new ImageRequestBuilder(this, uri);
	}

	/** Loads on the executor and delivers to the target on the main thread. */
	void enqueue(final ImageRequest request, final ImageView target,
			final ImageRequestBuilder.Callback callback) {
		// Recorded before the work starts, so deliver() can tell whether this is still the view's
		// latest request. Weak keys let a discarded view be collected.
		targets.put(target, request);
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = fetch(request);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						deliver(request, target, callback, bitmap);
					}
				});
			}
		});
	}

	void deliver(ImageRequest request, ImageView target, ImageRequestBuilder.Callback callback, Bitmap bitmap) {
		// A newer request for the same view (a recycled cell) wins over this one.
		if (targets.get(target) != request) {
			return;
		}
		// Removed once answered, so the map keeps only requests still waiting.
		targets.remove(target);
		if (bitmap != null) {
			target.setImageBitmap(bitmap);
			if (callback != null) {
				callback.onSuccess();
			}
		} else if (callback != null) {
			callback.onError();
		}
	}

	/**
	 * Runs the request through the first handler that can handle it, trying again after an
	 * IOException as often as the handler allows. Returns null on failure. Background thread.
	 */
	Bitmap fetch(ImageRequest request) {
		RequestHandler handler = null;
		for (RequestHandler requestHandler : requestHandlers) {
			if (requestHandler.canHandle(request)) {
				handler = requestHandler;
				break;
			}
		}
		if (handler == null) {
			return null;
		}
		// A retry count of 2 allows three attempts in all.
		int retriesLeft = handler.getRetryCount();
		while (true) {
			try {
				return decode(handler.load(request, request.networkPolicy), request);
			} catch (IOException e) {
				// Loading stops when the handler has no retries, they are used up, or the current
				// network state (airplane mode, no active network) is refused.
				if (!handler.supportsRetry() || retriesLeft <= 0
						|| !handler.isNetworkAllowed(isAirplaneModeOn(), activeNetworkInfo())) {
					return null;
				}
				retriesLeft--;
			}
		}
	}

	static Bitmap decode(RequestHandler.Result result, ImageRequest request) throws IOException {
		if (result == null) {
			return null;
		}
		Bitmap bitmap = result.bitmap;
		if (bitmap == null) {
			try {
				// The stream is closed whether decoding succeeds or fails.
				bitmap = BitmapFactory.decodeStream(result.stream);
			} finally {
				Utils.closeQuietly(result.stream);
			}
			if (bitmap == null) {
				// Thrown as an IOException so fetch can retry, the same as a failed download.
				throw new IOException("Failed to decode stream.");
			}
		}
		// Transformations run in the order they were added, each on the previous one's output.
		for (Transformation transformation : request.transformations) {
			bitmap = transformation.transform(bitmap);
		}
		return bitmap;
	}

	boolean isAirplaneModeOn() {
		return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}

	NetworkInfo activeNetworkInfo() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when there is no ConnectivityManager or no active network, so isNetworkAllowed must
		// accept null.
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

}
