/*
 * Holds the ad session state. It creates the AdSdkManager from the overlay config and registers an
 * AdOverlayLifecycle with itself as host. The lifecycle handlers then read placementId, sdkManager
 * and supportAd from this object.
 */
package app.pelmevan;

import android.app.Application;

import androidx.annotation.NonNull;

import overlay.OverlayConfig;

import java.util.List;

import sdk.AdSdkManager;

public final class AdSessionManager implements AdOverlayLifecycle.AdSessionHost {

    public static AdSessionManager instance;

    public final String placementId = "YOUR_PLACEMENT_ID";

    public final AdSdkManager sdkManager;

    public boolean supportAd = true;

    public AdSessionManager(@NonNull Application application,
                            @NonNull List configList,
                            @NonNull OverlayConfig result) {
        this.sdkManager = new AdSdkManager(application, result);
        new AdOverlayLifecycle(application, configList, this);
    }
}
