package app.imageloader.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Download statistics. Handlers post to {@link #handler}; message 4 carries the number of bytes
 * downloaded as a Long, which is added to the running total.
 */
public class Dispatcher implements Handler.Callback {
	static final int DOWNLOAD_FINISHED = 4;

	public final Handler handler;
	/** Bytes downloaded so far (read on the main thread). */
	public long totalDownloadSize;

	public Dispatcher() {
		// The handler runs on the main looper, so the total only changes on the main thread and
		// needs no lock.
		handler = new Handler(Looper.getMainLooper(), this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == DOWNLOAD_FINISHED) {
			// msg.obj must be a Long. Any other type throws ClassCastException, and null throws on
			// unboxing.
			totalDownloadSize += (Long) msg.obj;
			return true;
		}
		return false;
	}

}
