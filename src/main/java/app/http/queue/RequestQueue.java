package app.http.queue;

import com.android.volley.Cache;
import com.android.volley.CacheDispatcher;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * The app's request queue. ApplicationClass.getRequestQueue builds the dispatcher threads itself
 * from the public fields below. It is Volley's RequestQueue underneath, so a request that is done
 * reports back to it the way Volley's requests do, and replies are delivered on the main thread.
 */
public class RequestQueue extends com.android.volley.RequestQueue {
    /** How many network threads run (the length of networkDispatchers). */
    private static final int NETWORK_THREAD_POOL_SIZE = 4;

    /** Requests that may be answered from the cache; read by the cache dispatcher. */
    public final PriorityBlockingQueue<Request<?>> cacheQueue = new PriorityBlockingQueue<>();
    /** Requests that go out over the network; read by the network dispatchers. */
    public final PriorityBlockingQueue<Request<?>> networkQueue = new PriorityBlockingQueue<>();
    public final Cache cache;
    public final Network network;
    /** Posts replies and errors to the main thread. */
    public final ResponseDelivery responseDelivery;
    public CacheDispatcher cacheDispatcher;
    public final NetworkDispatcher[] networkDispatchers;

    public RequestQueue(Cache cache, Network network) {
        // The parent gets the same pool size, so networkDispatchers has as many slots as Volley's
        // own dispatcher array.
        super(cache, network, NETWORK_THREAD_POOL_SIZE);
        this.cache = cache;
        this.network = network;
        // Taken from the parent so that replies go through Volley's main-thread delivery.
        this.responseDelivery = getResponseDelivery();
        // The slots stay null until getRequestQueue fills and starts them.
        this.networkDispatchers = new NetworkDispatcher[NETWORK_THREAD_POOL_SIZE];
    }

    /**
     * Ties the request to this queue, numbers it and hands it to the cache dispatcher, or straight
     * to the network dispatchers when it must not be cached.
     */
    @Override
    public <T> Request<T> add(Request<T> request) {
        // Setting the queue lets the request report back when it finishes. The sequence number
        // orders requests of equal priority first-in first-out in the priority queues.
        request.setRequestQueue(this);
        request.setSequence(getSequenceNumber());
        // Requests go only into these two public queues, so they are seen only by dispatchers
        // built on these fields.
        if (request.shouldCache()) {
            cacheQueue.add(request);
        } else {
            networkQueue.add(request);
        }
        return request;
    }
}
