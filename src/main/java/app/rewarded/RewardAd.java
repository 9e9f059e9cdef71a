/*
 * Interface that rewarded ad implementations share: attach a listener, load, check readiness and
 * show.
 */
package app.rewarded;

import fenreria.FenreriaRewarded;

public interface RewardAd {
    void setListener(FenreriaRewarded adRewardedVideo);

    boolean isReady();
    void loadAd();
    void show();
}
