package sdk;

import android.app.Application;

import overlay.OverlayConfig;
import overlay.OverlayController;

/**
 * State of the floating ad overlay for the whole app: the application, the overlay's config and
 * the controller that places the floating view. Held by app.pelmevan.AdSessionManager.
 */
public final class AdSdkManager {

    public final Application application;
    public final OverlayConfig config;
    public final OverlayController overlayController;

    public AdSdkManager(Application application, OverlayConfig config) {
        this.application = application;
        this.config = config;
        this.overlayController = new OverlayController(application, config);
    }

    /**
     * Drops the current floating view, so the next session builds a new one.
     */
    public void reset() {
        overlayController.clear();
    }
}
