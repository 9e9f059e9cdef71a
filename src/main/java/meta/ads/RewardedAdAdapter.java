/*
 * Adapts a Meta Audience Network rewarded video ad to the app's RewardedAd2 type. A successful
 * load stores the AdShowCallback returned by the load callback. Click, impression, completion and
 * close events then go to that callback and are dropped while it is null. showAd plays the video
 * only when the rewardedVideoAd field holds a loaded ad that is not invalidated, and otherwise
 * reports an error through that callback.
 */
package meta.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import errors.AdError2;

import callbacks.AdLoadCallback;
import callbacks.AdShowCallback;

import ads.config.InterstitialAdConfig;
import ads.model.RewardedAd2;
public final class RewardedAdAdapter implements RewardedAd2, RewardedVideoAdListener {
    public final AdLoadCallback<RewardedAd2, AdShowCallback> callback;
    public AdShowCallback adCallback;
    public RewardedVideoAd rewardedVideoAd;

    public RewardedAdAdapter(InterstitialAdConfig adConfig, AdLoadCallback<RewardedAd2, AdShowCallback> callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adCallback = callback.onSuccess(this);
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (adCallback != null) {
            adCallback.reportAdClicked();
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Uses the same "[code] : message" format as the other Meta adapters and goes to the load
        // callback, not the show callback.
        AdError2 adError = new AdError2("[" + error.getErrorCode() + "] : " + error.getErrorMessage());
        callback.onError(adError);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (adCallback != null) {
            adCallback.reportAdImpression();
        }
    }

    @Override
    public void onRewardedVideoCompleted() {
        if (adCallback != null) {
            // Forwarded as its own event, separate from the close event below.
            adCallback.onVideoCompleted();
        }
    }

    @Override
    public void showAd(@NonNull Context context) {
        // A null or not yet loaded ad falls through to the "not loaded" branch.
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            // A loaded ad may still be invalidated; that case is reported as an error instead of
            // being shown.
            if (rewardedVideoAd.isAdInvalidated()) {
                if (adCallback != null) {
                    adCallback.onError(new AdError2("MetaRewardedAd isAdInvalidated!"));
                }
            } else {
                rewardedVideoAd.show();
            }
        } else {
            // If no load ever succeeded, adCallback is also null, so this error reaches no one.
            if (adCallback != null) {
                adCallback.onError(new AdError2("MetaRewardedAd not loaded!"));
            }
        }
    }

    @Override
    public void onRewardedVideoClosed() {
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }
}
