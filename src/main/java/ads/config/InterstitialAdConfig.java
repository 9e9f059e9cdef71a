/*
 * Forwards its context and ad unit id to AdLoadParams, adding no fields or behavior.
 */
package ads.config;

import android.content.Context;

import adcore.AdLoadParams;

public final class InterstitialAdConfig extends AdLoadParams {

    public InterstitialAdConfig(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
