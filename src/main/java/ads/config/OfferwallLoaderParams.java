/*
 * Forwards a context and ad unit id unchanged to AdLoadParams, adding no fields or behavior.
 */
package ads.config;

import android.content.Context;

import adcore.AdLoadParams;

public final class OfferwallLoaderParams extends AdLoadParams {

    public OfferwallLoaderParams(
            Context context,
            String adUnitId
    ) {
        super(context, adUnitId);
    }
}
