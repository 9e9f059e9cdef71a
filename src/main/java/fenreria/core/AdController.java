package fenreria.core;

import android.app.Application;

/**
 * Holds the application, the init listener and the config loader.
 */
public final class AdController implements ConfigLoader.Callback {

    public final Application application;
    public final SdkInitListener listener;
    public final ConfigLoader loader;
    public boolean initialized = false;

    public AdController(Application application, FenreriaConfig config, SdkInitListener callback) {
        this.application = application;
        this.listener = callback;
        // The loader gets this as its callback, so application and listener are assigned before it
        // is built.
        this.loader = new ConfigLoader(application, config, this);
    }

    /**
     * The publisher config has loaded: the SDK counts as started.
     */
    @Override
    public void onConfigLoaded(app.ads4.AdConfig config) {
        listener.onInitialized();
    }
}
