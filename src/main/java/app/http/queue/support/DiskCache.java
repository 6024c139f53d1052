package app.http.queue.support;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * The queue's response cache, kept in files under the given folder (Volley's DiskBasedCache,
 * default size).
 */
public class DiskCache extends DiskBasedCache {

    public DiskCache(File rootDirectory) {
        super(rootDirectory);
    }
}
