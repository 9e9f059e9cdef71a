/*
 * Passes a context and ad unit id straight to AdLoadParams, adding nothing.
 */
package ads.config;

import android.content.Context;

import adcore.AdLoadParams;

public final class BannerLoaderParams extends AdLoadParams {

    public BannerLoaderParams(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
