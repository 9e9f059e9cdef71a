package fenreria;

import android.content.Context;

import androidx.annotation.NonNull;

import ads.config.InterstitialAdConfig;

import app.rewarded.RewardAd;
import app.rewarded.RewardAdWrapper;

import error.AdError2;

import callback.AdLoadCallback;
import callback.AdShowCallback;

import format.RewardedAd2;

public final class FenreriaRewarded implements RewardedAd2 {

    public final AdLoadCallback<RewardedAd2, AdShowCallback> loadCallback;

    public RewardAdWrapper ad;
    public AdShowCallback callback;

    public FenreriaRewarded(InterstitialAdConfig params, AdLoadCallback<RewardedAd2, AdShowCallback> callback) {
        this.loadCallback = callback;
    }

    @Override
    public final void showAd(@NonNull Context activity) {
        if (ad != null && ((RewardAd) ad.delegate).isReady()) {
            ((RewardAd) ad.delegate).show();
        } else if (callback != null) {
            callback.onShowFailed(new AdError2("FenreriaRewardedAd not ready can't show!"));
        }
    }
}
