/*
 * Reports a permission result: denied with a string list, or granted.
 */
package app.permission;

import java.util.ArrayList;

public interface SyncResultCallback {
    void onDenied(ArrayList<String> result);

    void onGranted();
}
