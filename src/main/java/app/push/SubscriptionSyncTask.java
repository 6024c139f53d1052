/*
 * Fetches state from the push handler, going over the network only until one fetch has succeeded.
 * It then hands the data to every queued state callback and empties the queue.
 */
package app.push;

public final class SubscriptionSyncTask implements Runnable {

    @Override
    public void run() {
        boolean networkCall = !PushManager.stateSynced;
        PushHandlerBase.ResultHolder resultHolder = StateSynchronizer.getPushHandler().fetchState(networkCall);
        if (resultHolder.succeeded) {
            PushManager.stateSynced = true;
        }

        synchronized (PushManager.stateCallbacks) {
            for (PushManager.StateCallback serverCallback : PushManager.stateCallbacks) {
                // An empty JSON object counts as no data, so callbacks receive null.
                serverCallback.onResult(resultHolder.data != null && !resultHolder.data.toString().equals("{}") ? resultHolder.data : null);
            }

            PushManager.stateCallbacks.clear();
        }
    }

}
