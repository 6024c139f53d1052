package app.http.queue;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/**
 * One network thread of RequestQueue: Volley's network dispatcher, reading the queue's networkQueue.
 */
public class NetworkDispatcher extends com.android.volley.NetworkDispatcher {
    /** Set to true before interrupt() to make the thread stop instead of waiting for more work. */
    public volatile boolean quit;
    private boolean quitting;

    public NetworkDispatcher(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery) {
        super(queue, network, cache, delivery);
    }

    /**
     * Wakes the thread. When quit is set, Volley's own quit() is used, which marks the thread to
     * stop and interrupts it again (through this method).
     */
    @Override
    public void interrupt() {
        // Volley's quit() calls interrupt() again. The quitting flag sends that second call to
        // super.interrupt() instead of into quit() once more.
        if (quit && !quitting) {
            quitting = true;
            quit();
        } else {
            super.interrupt();
        }
    }
}
