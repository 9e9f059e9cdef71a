/*
 * Adapts a rewarded video from the ad SDK. A video load success hands the adapter to the load
 * callback and keeps the returned AdShowCallback. showAd plays the video through rewardHandler
 * only when the handler reports ready. Show, click, completion and close events are forwarded to
 * that callback once it is set. A close after a complete view grants the reward first.
 */
package ad.mintegral;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import errors.AdError2;

import tracking.EventTracker;
import callbacks.AdLoadCallback;
import callbacks.AdShowCallback;
import ads.config.InterstitialAdConfig;
import ads.model.RewardedAd2;
public final class RewardVideoAdAdapter implements RewardedAd2, RewardVideoListener {

    public final AdLoadCallback<RewardedAd2, AdShowCallback> loadCallback;
    public AdShowCallback adCallback;
    public MBRewardVideoHandler rewardHandler;

    public RewardVideoAdAdapter(@NonNull InterstitialAdConfig params,
                                @NonNull AdLoadCallback<RewardedAd2, AdShowCallback> loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        // The ad counts as loaded only here, once the video itself has loaded.
        adCallback = loadCallback.onSuccess(this);
    }

    @Override
    public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
        EventTracker.reportLoadFailure(s, loadCallback);
    }

    @Override
    public void onLoadSuccess(MBridgeIds mBridgeIds) {

    }

    @Override
    public void onShowFail(MBridgeIds mBridgeIds, String s) {
        if (adCallback != null) {
            // Show failures reported by the SDK are wrapped in AdError2 with the SDK's message.
            adCallback.onAdFailedToShow(new AdError2(s));
        }
    }

    @Override
    public void onAdShow(MBridgeIds mBridgeIds) {
        if (adCallback != null) {
            adCallback.onAdOpened();
            // Showing is reported both as an open and as an impression.
            adCallback.reportAdImpression();
        }
    }

    @Override
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        if (adCallback != null) {
            // The reward is granted before onAdClosed, and only when the SDK reports a complete
            // view. A video closed early closes without a reward.
            if (rewardInfo.isCompleteView()) {
                adCallback.onUserEarnedReward();
            }
            adCallback.onAdClosed();
        }
    }

    @Override
    public void onVideoAdClicked(MBridgeIds mBridgeIds) {
        if (adCallback != null) {
            adCallback.reportAdClicked();
        }
    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {
        if (adCallback != null) {
            adCallback.onVideoComplete();
        }
    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {

    }

    @Override
    public void showAd(@NonNull Context context) {
        // When the handler is not ready, the show callback receives an error and show() is never
        // called.
        if (!rewardHandler.isReady()) {
            AdError2 error = new AdError2("MBNewInterstitialHandler not ready.");

            if (adCallback != null) {
                adCallback.onAdFailedToShow(error);
            }
            return;
        }

        rewardHandler.show();
    }
}
