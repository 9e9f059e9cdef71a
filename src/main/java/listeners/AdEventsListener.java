package listeners;

import errors.AdError2;

/**
 * Show events of a loaded full-screen ad as the app gets them. The mediation layer reports opened,
 * closed and failed; the app's screens listen under the names shown / dismissed / failed to show,
 * or their full-screen-content forms, so each event passes on to the next name.
 */
public interface AdEventsListener {
    default void onAdOpened() {
        onAdShown();
    }

    default void onAdClosed() {
        onAdDismissed();
    }

    default void onAdFailed(AdError2 error) {
        onAdFailedToShow(error);
    }

    default void onAdError(AdError2 error) {
        onAdFailedToShow(error);
    }

    default void onAdShown() {
        onAdShowedFullScreenContent();
    }

    default void onAdDismissed() {
        onAdDismissedFullScreenContent();
    }

    default void onAdFailedToShow(AdError2 error) {
        onAdFailedToShowFullScreenContent(error);
    }

    default void onAdShowedFullScreenContent() {
    }

    default void onAdDismissedFullScreenContent() {
    }

    default void onAdFailedToShowFullScreenContent(AdError2 error) {
    }

    default void onAdClicked() {
    }

    default void onAdImpression() {
    }
}
