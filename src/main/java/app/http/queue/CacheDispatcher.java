package app.http.queue;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/**
 * The cache thread of RequestQueue: Volley's cache dispatcher, reading the queue's cacheQueue and
 * passing misses and expired entries on to its networkQueue.
 */
public class CacheDispatcher extends com.android.volley.CacheDispatcher {

    public CacheDispatcher(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue,
                           Cache cache, ResponseDelivery delivery) {
        super(cacheQueue, networkQueue, cache, delivery);
    }
}
