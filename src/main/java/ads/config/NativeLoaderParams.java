/*
 * Passes its context and ad unit id to AdLoadParams, adding nothing.
 */
package ads.config;

import android.content.Context;

import adcore.AdLoadParams;

public final class NativeLoaderParams extends AdLoadParams {

    public NativeLoaderParams(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
