/*
 * Loads images whose URI uses http or https through an ImageDownloader and wraps the outcome in a
 * Result marked as coming from disk or network. A response that arrives already decoded as a
 * bitmap is returned as is. Otherwise its stream is returned, after a disk-cached body declaring
 * zero length is rejected and the size of a fresh network download is posted to the stats handler.
 * Failed loads allow two retries.
 */
package app.imageloader.network;

import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

public class NetworkRequestHandler extends RequestHandler {

	static class ZeroLengthException extends IOException {

		public ZeroLengthException(String message) {
			super(message);
		}

	}

	public final ImageDownloader downloader;
	public final Dispatcher stats;

	public NetworkRequestHandler(ImageDownloader downloader,
			Dispatcher stats) {
		this.downloader = downloader;
		this.stats = stats;
	}

	@Override
	public boolean canHandle(ImageRequest data) {
		// The match is case-sensitive, and a URI with no scheme gives null here, which matches
		// neither string.
		String scheme = data.uri.getScheme();
		return ("http".equals(scheme) || "https".equals(scheme));
	}

	@Override
	public Result load(ImageRequest request, int networkPolicy) throws IOException {
		ImageDownloader.DownloadResponse response = downloader.load(request.uri, request.networkPolicy);
		if (response == null) {
			return null;
		}

		// The downloader's cached flag alone decides the source: a cached response counts as disk,
		// anything else as network.
		ImageLoader.LoadSource loadSource =
				response.cached ? ImageLoader.LoadSource.DISK : ImageLoader.LoadSource.NETWORK;

		Bitmap bitmap = response.bitmap;
		if (bitmap != null) {
			Utils.checkNotNull(bitmap, "bitmap == null");
			return new Result(bitmap, null, loadSource, 0);
		}

		InputStream is = response.stream;
		if (is == null) {
			return null;
		}
		// An empty cached body is closed and turned into an IOException, so the caller gets an
		// error rather than an empty stream to decode.
		if (loadSource == ImageLoader.LoadSource.DISK && response.contentLength == 0) {
			Utils.closeQuietly(is);
			throw new ZeroLengthException("Received response with 0 content-length header.");
		}
		if (loadSource == ImageLoader.LoadSource.NETWORK) {
			long contentLength = response.contentLength;
			// A length of zero or below is not posted, so only known, nonzero download sizes reach
			// the stats.
			if (contentLength > 0) {
				// report the downloaded size
				Handler handler = stats.handler;
				handler.sendMessage(handler.obtainMessage(Dispatcher.DOWNLOAD_FINISHED, contentLength));
			}
		}
		return new Result(is, loadSource);
	}

	@Override
	public boolean isNetworkAllowed(boolean airplaneMode, NetworkInfo info) {
		// Loading is allowed when no network info is available or the network is connected; the
		// airplane mode flag is not consulted.
		return (info == null || info.isConnected());
	}

	@Override
	public int getRetryCount() {
		return 2;
	}

	@Override
	public boolean supportsRetry() {
		return true;
	}

}
