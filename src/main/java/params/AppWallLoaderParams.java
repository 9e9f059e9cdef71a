package params;

import android.content.Context;

import adcore.AdLoadParams;

/**
 * Load parameters for an app wall ad; adds nothing beyond AdLoadParams.
 */
public final class AppWallLoaderParams extends AdLoadParams {

    public AppWallLoaderParams(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
