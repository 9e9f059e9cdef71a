package rewarded;

import ads.callback.AdEventListener;
import ads.request.AppResult;

/**
 * A loaded in-house rewarded ad: the served app, and the listener its screen reports to once it
 * is shown.
 */
public final class RewardedAd {
    public final AppResult adData;
    public AdEventListener eventListener;

    public RewardedAd(AppResult adData) {
        this.adData = adData;
    }
}
