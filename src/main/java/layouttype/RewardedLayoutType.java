package layouttype;

import androidx.appcompat.app.AppCompatActivity;

import ads.request.AppResult;
import app.ads.RewardedHorizontalAd;
import app.ads.RewardedVerticalAd;
import core.AdBase;

/**
 * The layouts of an in-house rewarded ad, one per screen orientation (VERTICAL for portrait); the
 * name travels as InHouseAdActivity's "viewType".
 */
public enum RewardedLayoutType {
    VERTICAL,
    HORIZONTAL;

    public final AdBase createAd(AppCompatActivity activity, int adId, AppResult appResult) {
        return this == VERTICAL ? new RewardedVerticalAd(activity, adId, appResult) : new RewardedHorizontalAd(activity, adId, appResult);
    }
}
