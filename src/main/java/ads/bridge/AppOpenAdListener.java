package ads.bridge;

import ads.callback.AdRequestListener;
import app.openad.AdResponse;

/**
 * Result of an in-house app-open ad request (app.openad.AppOpenAdLoader): the first app served,
 * or why none came.
 */
public interface AppOpenAdListener extends AdRequestListener {
    void onAdLoaded(AdResponse response);

    void onAdFailedToLoad(String error);
}
