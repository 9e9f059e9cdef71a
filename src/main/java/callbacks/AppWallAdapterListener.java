package callbacks;

import errors.AdError2;

/**
 * Show events of a loaded AppWall ad; a failure to show ends in onAdFailed.
 */
public interface AppWallAdapterListener extends AdHandle {
    void onAdFailed(AdError2 error);

    default void onAdFailedToShow(AdError2 error) {
        onAdFailed(error);
    }

    default void onShowFailed(AdError2 error) {
        onAdFailed(error);
    }
}
