/*
 * Wraps one Pangle rewarded ad for the host. Pangle reports the load to onAdLoaded or onError,
 * which forward it to the host's load callback. The AdShowCallback returned by onSuccess then gets
 * open, click, close and reward events once showAd has attached this object to the ad. showAd may
 * succeed only once per loaded ad, guarded by alreadyShown, and needs an Activity.
 */
package mediation.pangle;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;

import errors.AdError2;

import java.util.concurrent.atomic.AtomicBoolean;
import ads.config.InterstitialAdConfig;
import callbacks.AdLoadCallback;
import callbacks.AdShowCallback;
import ads.model.RewardedAd2;
public final class PangleRewardedAdapter implements RewardedAd2,
        PAGRewardedAdLoadListener, PAGRewardedAdInteractionListener {

    public final AdLoadCallback<RewardedAd2, AdShowCallback> loadCallback;
    public final InterstitialAdConfig loadParams;
    public final AtomicBoolean alreadyShown = new AtomicBoolean();

    public AdShowCallback adListener;
    public PAGRewardedAd rewardedAd;

    public PangleRewardedAdapter(InterstitialAdConfig loadParams, AdLoadCallback<RewardedAd2, AdShowCallback> callback) {
        this.loadParams = loadParams;
        this.loadCallback = callback;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // Cleared on each load, so a newly loaded ad can be shown once.
        this.alreadyShown.set(false);
        this.rewardedAd = (PAGRewardedAd) ad;
        // Until the host's returned listener is stored here, the handlers below drop events
        // through their null checks.
        this.adListener = this.loadCallback.onSuccess(this);
    }

    @Override
    public final void onError(int code, String message) {
        // For example, code 3 with message "timeout" becomes "[3] : timeout".
        this.loadCallback.onFailure(new AdError2("[" + code + "] : " + message));
    }

    @Override
    public final void showAd(@NonNull Context context) {
        // The first call flips the flag and proceeds, and every later call fails with "already
        // showed". The flag is set before the context check, so a call with a non-Activity context
        // also consumes the show.
        if (this.alreadyShown.getAndSet(true)) {
            AdError2 error = new AdError2("Pangle RewardedAd already showed.");
            this.adListener.onShowFailed(error);
            return;
        }

        if (!(context instanceof Activity)) {
            AdError2 error = new AdError2("Pangle RewardedAd requires an Activity context to show ad.");
            this.adListener.onShowFailed(error);
            return;
        }

        Activity activity = (Activity) context;
        // The listener is attached just before show, so the ad's open, click, close and reward
        // events reach the handlers below.
        this.rewardedAd.setAdInteractionListener(this);
        this.rewardedAd.show(activity);
    }

    @Override
    public final void onAdClicked() {
        if (this.adListener != null) {
            this.adListener.reportAdClicked();
        }
    }

    @Override
    public final void onAdShowed() {
        if (this.adListener != null) {
            this.adListener.onAdOpened();
        }
    }

    @Override
    public final void onAdDismissed() {
        if (this.adListener != null) {
            this.adListener.onAdClosed();
        }
    }

    @Override
    public final void onUserEarnedReward(PAGRewardItem item) {
        // Only the fact of the reward is passed on, and the PAGRewardItem is not forwarded.
        if (this.adListener != null) {
            this.adListener.onUserEarnedReward();
        }
    }

    @Override
    public final void onUserEarnedRewardFail(int errCode, String errMsg) {

    }
}
