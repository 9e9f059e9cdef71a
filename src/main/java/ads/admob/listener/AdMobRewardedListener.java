/*
 * Receives the result of an AdMob rewarded load and translates it for the mediation. On load, the
 * callback gets a RewardedAd2 whose showAd shows the ad in an Activity and reports the reward.
 * Full-screen events then go to the AdShowCallback that the callback returned. A load failure
 * becomes an AdError2 with AdMob's code and message.
 */
package ads.admob.listener;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.config.InterstitialAdConfig;
import ads.model.RewardedAd2;
import callbacks.AdLoadCallback;
import callbacks.AdShowCallback;
import errors.AdError2;

/**
 * AdMob rewarded load for the mediation: wraps the loaded ad as a RewardedAd2 and passes its
 * show events, and the reward, to the listener the callback returns.
 */
public final class AdMobRewardedListener extends RewardedAdLoadCallback {
    public final InterstitialAdConfig config;
    public final AdLoadCallback       callback;

    public AdMobRewardedListener(InterstitialAdConfig config, AdLoadCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        // A one-element array, because the lambda given to onSuccess refers to the listener that
        // onSuccess itself returns. The lambda reads it only when a reward arrives during a show,
        // after the assignment has been made.
        final AdShowCallback[] listener = new AdShowCallback[1];
        listener[0] = (AdShowCallback) callback.onSuccess((RewardedAd2) context ->
                ad.show((Activity) context, rewardItem -> listener[0].onUserEarnedReward()));
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                listener[0].onAdOpened();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener[0].onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                // AdMob's show failure reaches the rewarded listener as onAdError with AdMob's
                // message only, without its code.
                listener[0].onAdError(new AdError2(adError.getMessage()));
            }

            @Override
            public void onAdClicked() {
                listener[0].reportAdClicked();
            }

            @Override
            public void onAdImpression() {
                listener[0].reportAdImpression();
            }
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Same text as AdMobLoadTask.loadError, so rewarded failures read like the other formats:
        // code, then message.
        callback.onLoadFailed(new AdError2("AdMob load fail: " + error.getCode() + " " + error.getMessage()));
    }
}
