/*
 * Adapts Mintegral's new-interstitial listener events to the mediation's interstitial contract.
 * The adapter hands itself to the load callback as the InterstitialResponse and keeps the listener
 * the callback returns. Show, close, click and show-failure events go to that listener once it
 * exists. A resource load failure is reported through EventTracker against the load callback.
 * showAd asks the handler whether it is ready before showing.
 */
package ad.mintegral;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import errors.AdError2;

import tracking.EventTracker;
import callbacks.AdLoadCallback;
import callbacks.InterstitialAdapterListener;
import ads.config.OfferwallLoaderParams;
import ads.model.InterstitialResponse;
/**
 * A Mintegral interstitial. Events that arrive before the load succeeds are dropped, because
 * adCallback is still null until then.
 */
public final class InterstitialAdAdapter implements InterstitialResponse, NewInterstitialListener {

    public final AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> loadCallback;
    public InterstitialAdapterListener adCallback;
    public MBNewInterstitialHandler interstitialHandler;

    public InterstitialAdAdapter(@NonNull OfferwallLoaderParams params,
                                 @NonNull AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {

    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
        // The resource-load event, not the campaign-load one, marks success here; the listener
        // returned becomes adCallback and receives every later event.
        adCallback = loadCallback.onSuccess(this);
    }

    @Override
    public void onResourceLoadFail(MBridgeIds mBridgeIds, String s) {
        EventTracker.reportLoadFailure(s, loadCallback);
    }

    @Override
    public void onAdShow(MBridgeIds mBridgeIds) {
        if (adCallback != null) {
            // Opening and impression are reported together from the one show event, in this order.
            adCallback.onAdOpened();
            adCallback.reportAdImpression();
        }
    }

    @Override
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @Override
    public void onShowFail(MBridgeIds mBridgeIds, String s) {
        if (adCallback != null) {
            adCallback.onAdFailed(new AdError2(s));
        }
    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        if (adCallback != null) {
            adCallback.reportAdClicked();
        }
    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {

    }

    @Override
    public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {

    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {

    }

    @Override
    public void showAd(@NonNull Context context) {
        // A handler that is not ready becomes an onAdFailed with a message instead of a show call;
        // with no listener yet, it only returns.
        if (!interstitialHandler.isReady()) {
            if (adCallback != null) {
                adCallback.onAdFailed(new AdError2("MBNewInterstitialHandler not ready."));
            }
            return;
        }
        interstitialHandler.show();
    }
}
