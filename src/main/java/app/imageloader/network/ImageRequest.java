package app.imageloader.network;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * One image to load: where from, with which network policy, and the transformations applied to
 * the decoded bitmap in order.
 */
public final class ImageRequest {
	public final Uri uri;
	/** Passed to the downloader; 0 is the default policy. */
	public final int networkPolicy;
	public final List<Transformation> transformations;

	ImageRequest(Uri uri, int networkPolicy, List<Transformation> transformations) {
		this.uri = uri;
		this.networkPolicy = networkPolicy;
		// Copied, so later transform() calls on the builder do not change a request already
		// queued.
		this.transformations = new ArrayList<Transformation>(transformations);
	}

}
