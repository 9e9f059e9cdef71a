/*
 * Performs a rewarded ad request as a Runnable so it can be deferred until the SDK is ready,
 * picking AdMob or Pangle from the network field. Each branch builds a network-specific listener
 * that also carries the config and load callback, then checks the id. It either reports a failure
 * through that listener's callback or starts the SDK's asynchronous load, with the listener
 * receiving the result.
 */
package ads.admob;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.admob.listener.AdMobRewardedListener;
import callbacks.AdLoadCallback;
import ads.config.InterstitialAdConfig;
import errors.AdError2;
import mediation.pangle.PangleRewardedAdapter;

public final class RewardedAdLoader implements Runnable {

    // 0 loads through AdMob, any other value through Pangle.
    public final int                  network;
    public final InterstitialAdConfig adConfig;
    public final AdLoadCallback       callback;

    public RewardedAdLoader(InterstitialAdConfig adConfig, AdLoadCallback callback, int network) {
        this.network = network;
        this.adConfig = adConfig;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (network) {
            case 0: {
                var adListener = new AdMobRewardedListener(adConfig, callback);

                // The same adUnitId field serves as the AdMob ad unit id here and as the Pangle
                // placement id below.
                String adUnitId = (String) adListener.config.adUnitId;

                // A null or empty id fails synchronously without any network request, because
                // TextUtils.isEmpty treats both the same.
                if (TextUtils.isEmpty(adUnitId)) {
                    AdError2 adError = new AdError2("Failed to request ad. AdUnitId is null or empty");
                    adListener.callback.onFailure(adError);
                } else {
                    var adRequest = new AdRequest.Builder().build();
                    // The result arrives asynchronously on adListener; run returns right after the
                    // request starts.
                    RewardedAd.load((Context) adListener.config.context, adUnitId, adRequest, adListener);
                }
                return;
            }
            default: {
                var pangleListener = new PangleRewardedAdapter(adConfig, callback);

                String placementId = (String) pangleListener.loadParams.adUnitId;

                // Same guard for Pangle, with its own error text sent through the Pangle adapter's
                // load callback.
                if (TextUtils.isEmpty(placementId)) {
                    AdError2 adError = new AdError2("Failed to load RewardedAd ad from Pangle. Missing or invalid Placement ID.");
                    pangleListener.loadCallback.onFailure(adError);
                } else {
                    PAGRewardedAd.loadAd(placementId, new PAGRewardedRequest(), pangleListener);
                }
                return;
            }
        }
    }
}
