/*
 * Extends AdLoadParams with one extra value, an AdSize2 kept in the loader field, while the
 * context and ad unit id go to the superclass.
 */
package ads.config;

import android.content.Context;

import adcore.AdLoadParams;

import adtypes.AdSize2;

public final class RewardedLoaderParams extends AdLoadParams {

    public final AdSize2 loader;

    public RewardedLoaderParams(
            Context context,
            String adUnitId,
            AdSize2 loader
    ) {
        super(context, adUnitId);
        this.loader = loader;
    }
}
