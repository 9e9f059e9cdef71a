/*
 * Holds a loaded rewarded ad behind a RewardAdWrapper, together with the listener for its show
 * events. showAd plays the wrapped ad when it reports ready, otherwise it sends a show failure to
 * the listener, or does nothing if none is set.
 */
package fenreria;

import android.content.Context;

import androidx.annotation.NonNull;

import ads.config.InterstitialAdConfig;

import app.rewarded.RewardAd;
import app.rewarded.RewardAdWrapper;

import errors.AdError2;

import callbacks.AdLoadCallback;
import callbacks.AdShowCallback;

import ads.model.RewardedAd2;

public final class FenreriaRewarded implements RewardedAd2 {

    public final AdLoadCallback<RewardedAd2, AdShowCallback> loadCallback;

    public RewardAdWrapper ad;
    public AdShowCallback callback;

    public FenreriaRewarded(InterstitialAdConfig params, AdLoadCallback<RewardedAd2, AdShowCallback> callback) {
        this.loadCallback = callback;
    }

    @Override
    public final void showAd(@NonNull Context activity) {
        // The wrapper's mRewardedAd field is cast to RewardAd both for the ready check and for
        // show.
        if (ad != null && ((RewardAd) ad.mRewardedAd).isReady()) {
            ((RewardAd) ad.mRewardedAd).show();
        } else if (callback != null) {
            callback.onShowFailed(new AdError2("FenreriaRewardedAd not ready can't show!"));
        }
    }
}
