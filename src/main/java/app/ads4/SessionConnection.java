/*
 * Passes connect and disconnect events from the custom tabs service to a callback held only
 * weakly.
 */
package app.ads4;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

/**
 * Connection to the custom tabs service; passes the client on to the callback while it is alive.
 */
public final class SessionConnection extends CustomTabsServiceConnection {
    /**
     * The weak reference keeps the callback from being held alive by the connection. Once the
     * callback is collected, both events are dropped silently.
     */
    public final WeakReference<ConnectionCallback> callback;

    public SessionConnection(ConnectionCallback callback) {
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        ConnectionCallback cb = callback.get();
        if (cb != null) {
            cb.onConnected(client);
        }
    }

    /**
     * A disconnect reaches the callback as onClosed, with no client.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        ConnectionCallback cb = callback.get();
        if (cb != null) {
            cb.onClosed();
        }
    }
}
