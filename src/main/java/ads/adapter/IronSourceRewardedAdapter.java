/*
 * Adapts a LevelPlay rewarded video to RewardedAd2. showAd registers this adapter and its
 * adCallback with the shared IronSourceRewardedManager singleton, then asks IronSource to show a
 * rewarded video for the configured ad unit id. This class only stores the loader and
 * callbackDisabled and reads neither.
 */
package ads.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.IronSource;
import callbacks.AdLoadCallback;
import callbacks.AdShowCallback;
import ads.config.InterstitialAdConfig;
import ads.model.RewardedAd2;
import mediation.IronSourceRewardedManager;

/**
 * An adapter that wraps an IronSource rewarded ad into the {@link RewardedAd2} interface.
 */
public final class IronSourceRewardedAdapter implements RewardedAd2 {

    public final InterstitialAdConfig config;
    public final AdLoadCallback<RewardedAd2, AdShowCallback> loader;

    public AdShowCallback adCallback;

    public boolean callbackDisabled = false;

    public IronSourceRewardedAdapter(
            InterstitialAdConfig params,
            AdLoadCallback<RewardedAd2, AdShowCallback> loader
    ) {
        config = params;
        this.loader = loader;
    }

    @Override
    public void showAd(@NonNull Context context) {
        // The manager is set before showRewardedVideo, so it already holds this ad and callback
        // when the show starts.
        IronSourceRewardedManager.instance.setCurrentAd(this);
        IronSourceRewardedManager.instance.listener = adCallback;
        IronSource.showRewardedVideo((String) config.adUnitId);
    }
}
