package callbacks;

import errors.AdError2;

/**
 * Show events of a loaded rewarded ad, with the reward.
 */
public interface AdShowCallback extends AdHandle {
    void onAdError(AdError2 error);

    void onUserEarnedReward();

    void onVideoComplete();

    default void onAdFailedToShow(AdError2 error) {
        onAdError(error);
    }

    default void onShowFailed(AdError2 error) {
        onAdError(error);
    }

    default void onError(AdError2 error) {
        onAdError(error);
    }

    default void onRewarded() {
        onUserEarnedReward();
    }

    default void onVideoCompleted() {
        onVideoComplete();
    }

    /** A Fenreria rewarded video watched to its end (app.rewarded.RewardedVideoAd2): the reward. */
    default void onAdCompleted() {
        onUserEarnedReward();
    }
}
