/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1, not in the tree; its decompiled
 * internals under src/main/java/fenreria/core do not build): SdkCore, the SDK's entry point.
 * initialize() keeps the application and reports the SDK started on the main thread; nothing goes
 * to the network. */
package sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import fenreria.core.SdkInitListener;

public final class SdkCore {

    public static int initState;

    public static final class Holder {
        public static final SdkCore INSTANCE = new SdkCore();
    }

    public Application application;
    public SdkConfig config;
    public boolean started;

    public void initialize(Application application, SdkConfig config, SdkInitListener listener) {
        this.application = application;
        this.config = config;
        new Handler(Looper.getMainLooper()).post(() -> {
            started = true;
            initState = 1;
            notifyInitialized(listener);
        });
    }

    public void notifyInitialized(SdkInitListener listener) {
        if (listener != null) {
            listener.onInitialized();
        }
    }
}
