/*
 * Forwards a context and ad unit id to AdLoadParams, adding no fields or behavior.
 */
package ads.config;

import android.content.Context;

import adcore.AdLoadParams;

public final class InterstitialLoaderParams extends AdLoadParams {

    public InterstitialLoaderParams(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
