package listeners;

import errors.AdError2;

/**
 * Result of a mediation load as the app gets it: the loaded ad, or the error once every network
 * of the unit failed.
 */
public interface AdLoadListener<T> {
    void onAdLoaded(T ad);

    void onAdFailedToLoad(AdError2 error);
}
