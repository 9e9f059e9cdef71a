/*
 * Connects an AppLovin MAX rewarded ad to the app's RewardedAd2 and its AdShowCallback. MAX calls
 * the MaxRewardedAdListener methods. On load, this adapter goes to loadCallback.onSuccess, and the
 * returned callback is kept in adListener. That callback then receives open, click, close,
 * show-failure and reward events; each event is dropped while it is null. Load errors go to
 * loadCallback.onFailure as "[code] : message". Video start and completion are ignored, so the
 * grant in onUserRewarded is the only reward signal. showAd checks rewardedAd.isReady before
 * showing.
 */
package applovin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;

import ads.config.InterstitialAdConfig;
import errors.AdError2;
import callbacks.AdLoadCallback;
import callbacks.AdShowCallback;
import ads.model.RewardedAd2;
public final class RewardedAdAdapter implements RewardedAd2, MaxRewardedAdListener {

    public RewardedAdAdapter(AppLovinSdk appLovinSdk,
                      InterstitialAdConfig adLoader,
                      AdLoadCallback<RewardedAd2, AdShowCallback> loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // A code of 5 with message "x" produces "[5] : x".
        loadCallback.onFailure(new AdError2(
                "[" +
                        error.getCode() +
                        "] : " +
                        error.getMessage()));
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (adListener != null) {
            AdError2 adError = new AdError2("[" + error.getCode() + "] : " + error.getMessage());
            adListener.onAdFailedToShow(adError);
        }

    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // The callback returned here receives every later event for this ad.
        adListener = loadCallback.onSuccess(this);
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        if (adListener != null) {
            adListener.reportAdClicked();
        }
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
        if (adListener != null) {
            adListener.onRewarded();
        }
    }

    @Override
    public final void showAd(@NonNull Context context) {
        // When the ad is not ready, the failure goes to adListener and MAX's showAd is not called.
        if (!rewardedAd.isReady()) {
            AdError2 adError = new AdError2("AppLovin InterstitialAd not Ready.");
            adListener.onAdFailedToShow(adError);
            return;
        }
        rewardedAd.showAd();
    }

    /**
     * Gets onSuccess from onAdLoaded and onFailure from onAdLoadFailed.
     */
    public final AdLoadCallback<RewardedAd2, AdShowCallback> loadCallback;
    public MaxRewardedAd rewardedAd;
    public AdShowCallback adListener;
}
