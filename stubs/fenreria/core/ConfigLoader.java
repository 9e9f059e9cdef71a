/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * ConfigLoader, the SDK's publisher-config load. The SDK's config service can't be had here, so
 * load() takes an empty config (no widget-id lists, no stats upload host: every unit id is
 * accepted and nothing is uploaded) and reports it loaded on the main thread. */
package fenreria.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.Timer;

import app.ads4.AdConfig;

public final class ConfigLoader {

    public interface Callback {
        void onConfigLoaded(AdConfig config);
    }

    public final Application application;
    public final FenreriaConfig config;
    public final Callback callback;
    public AdConfig appConfig;
    public Timer pendingTimer;
    public boolean loading;

    public ConfigLoader(Application application, FenreriaConfig config, Callback callback) {
        this.application = application;
        this.config = config;
        this.callback = callback;
    }

    public boolean isLoaded() {
        return appConfig != null;
    }

    public boolean isLoading() {
        return loading;
    }

    public void load() {
        if (isLoaded() || loading) {
            return;
        }
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            appConfig = new AdConfig();
            callback.onConfigLoaded(appConfig);
        });
    }
}
