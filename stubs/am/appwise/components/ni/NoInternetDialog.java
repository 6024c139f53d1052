/*
 * Stand-in for the no-internet dialog library (not served by a registry this build reaches). It
 * watches the connection and shows a plain dialog while the device is offline, closing it when the
 * connection comes back. The styling arguments are taken as the callers pass them and not used.
 */
package am.appwise.components.ni;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NoInternetDialog extends BroadcastReceiver {
    private final AlertDialog dialog;
    private final Context context;
    private ConnectionCallback connectionCallback;

    public interface ConnectionCallback {
        void hasActiveConnection(boolean hasActiveConnection);
    }

    public NoInternetDialog(Context context, int backgroundColor, int titleColor, int messageColor,
                            int gradientOrientation, int gradientType, float radius,
                            Typeface titleTypeface, Typeface messageTypeface, int buttonColor,
                            int buttonTextColor, int buttonIconsColor, int loaderColor, boolean cancelable) {
        this.context = context;
        dialog = new AlertDialog.Builder(context)
                .setTitle("No Internet")
                .setMessage("Please check your internet connection.")
                .setCancelable(cancelable)
                .create();
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        update();
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        update();
    }

    private void update() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean online = info != null && info.isConnected();
        if (online) {
            dialog.dismiss();
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
        if (connectionCallback != null) {
            connectionCallback.hasActiveConnection(online);
        }
    }
}
