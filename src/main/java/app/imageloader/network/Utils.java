/*
 * Null checks that throw with the given message, and stream closing that ignores null streams and
 * failures of close().
 */
package app.imageloader.network;

import java.io.IOException;
import java.io.InputStream;

final class Utils {

	private Utils() {
	}

	static <T> T checkNotNull(T value, String message) {
		if (value == null) {
			throw new NullPointerException(message);
		}
		return value;
	}

	static void closeQuietly(InputStream is) {
		if (is == null) {
			return;
		}
		try {
			is.close();
		} catch (IOException ignored) {
		}
	}

}
