package app.imageloader.network;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads an http(s) URI with HttpURLConnection. */
public class ImageDownloader {
	static final int CONNECT_TIMEOUT_MILLIS = 15 * 1000;
	static final int READ_TIMEOUT_MILLIS = 20 * 1000;
	/** Header Android's HTTP response cache sets ("CACHE ..." when served from it). */
	static final String RESPONSE_SOURCE = "X-Android-Response-Source";

	/** A finished download: the body stream (or a bitmap), its length and whether it was cached. */
	public static class DownloadResponse {
		public final InputStream stream;
		public final Bitmap bitmap;
		public final boolean cached;
		/** -1 when the server did not give a length. */
		public final long contentLength;

		public DownloadResponse(InputStream stream, boolean cached, long contentLength) {
			this.stream = stream;
			this.bitmap = null;
			this.cached = cached;
			this.contentLength = contentLength;
		}
	}

	/**
	 * Opens the URI and returns its body. A response code of 300 or more is an IOException.
	 * A non-zero networkPolicy skips the HTTP cache.
	 */
	public DownloadResponse load(Uri uri, int networkPolicy) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
		connection.setConnectTimeout(CONNECT_TIMEOUT_MILLIS);
		connection.setReadTimeout(READ_TIMEOUT_MILLIS);
		// Only policy 0 may use the HTTP response cache. Any other value goes to the network.
		connection.setUseCaches(networkPolicy == 0);

		int responseCode = connection.getResponseCode();
		// A 3xx counts as failure. Redirects that HttpURLConnection does not follow itself, such
		// as http to https, end here.
		if (responseCode >= 300) {
			connection.disconnect();
			throw new IOException(responseCode + " " + connection.getResponseMessage());
		}

		String responseSource = connection.getHeaderField(RESPONSE_SOURCE);
		// The header is absent when no response cache answered, and absent means not cached.
		boolean cached = responseSource != null && responseSource.startsWith("CACHE");
		// getContentLength gives -1 when the length is missing or above Integer.MAX_VALUE. The
		// caller owns and must close the stream.
		return new DownloadResponse(connection.getInputStream(), cached, connection.getContentLength());
	}

}
