/*
 * Declares six banner callbacks. Implementers must supply every one; none has a default.
 */
package listeners;

import errors.AdError2;

/**
 * Events of a banner view.
 */
public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdError2 error);

    void onAdClicked();

    void onAdImpression();

    void onAdOpened();

    void onAdClosed();
}
