package app.imageloader.network;

import android.net.Uri;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/** Built by ImageLoader.load: the placeholder and transformations, then into(view) starts it. */
public class ImageRequestBuilder {

	/** Told on the main thread whether the image reached the view. */
	public interface Callback {
		void onSuccess();

		void onError();
	}

	final ImageLoader loader;
	final Uri uri;
	int placeholderResId;
	final List<Transformation> transformations = new ArrayList<Transformation>();

	ImageRequestBuilder(ImageLoader loader, Uri uri) {
		this.loader = loader;
		this.uri = uri;
	}

	/** Drawable shown until the image arrives, and kept if it fails. */
	public ImageRequestBuilder placeholder(int resId) {
		placeholderResId = resId;
		return this;
	}

	public ImageRequestBuilder transform(Transformation transformation) {
		transformations.add(Utils.checkNotNull(transformation, "transformation == null"));
		return this;
	}

	public void into(ImageView target) {
		into(target, null);
	}

	/** Main thread. callback may be null. */
	public void into(ImageView target, Callback callback) {
		Utils.checkNotNull(target, "target == null");
		// 0 means no placeholder. The view then keeps what it showed before.
		if (placeholderResId != 0) {
			target.setImageResource(placeholderResId);
		}
		if (uri == null) {
			// Dropping the view's entry makes deliver() ignore an earlier load for this view, so
			// it cannot replace what is shown now.
			loader.targets.remove(target);
			if (callback != null) {
				callback.onError();
			}
			return;
		}
		// The policy is always 0 here, so the HTTP cache may answer.
		loader.enqueue(new ImageRequest(uri, 0, transformations), target, callback);
	}

}
