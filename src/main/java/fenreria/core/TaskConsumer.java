package fenreria.core;

import ads.interstitial.InterstitialAdLoader;
import ads.interstitial.InterstitialAdManager;
import app.rewarded.AdLoader;
import app.rewarded.AdError;
import app.rewarded.RewardedVideoAd2;
import io.reactivex.functions.Consumer;

/**
 * RxJava Consumer that ignores its argument and acts on target according to kind: it restarts a
 * config load, or ends an interstitial or rewarded load that has timed out.
 */
public final class TaskConsumer implements Consumer {
    public final Object target;
    public final int kind;

    public TaskConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object param) {
        // target must match kind: 0 is a ConfigLoader, 2 an InterstitialAdLoader, anything else a
        // RewardedVideoAd2.
        switch (kind) {
            case 0:
                ConfigLoader loader = (ConfigLoader) target;

                // Clearing pendingTimer first lets scheduleDeferredLoad schedule another load
                // later.
                loader.pendingTimer = null;
                loader.load();
                break;
            case 2: {
                // an interstitial load timed out
                InterstitialAdLoader adLoader = (InterstitialAdLoader) target;
                // The loading flag turns the timeout into a no-op when the load already ended, and
                // clearing it makes a repeat call do nothing.
                if (adLoader.loading) {
                    adLoader.loading = false;
                    adLoader.timeoutTask = null;
                    // Drops the init listener from the pending queue, so it is no longer called
                    // when startup completes.
                    AdsInitializer.InstanceHolder.INSTANCE.removeCallback(adLoader.initCallback);
                    InterstitialAdManager.InstanceHolder.INSTANCE.cancelLoad(adLoader.placementId, adLoader.loadCallback);
                    // A timeout failure is reported only when no ad arrived before the timeout
                    // fired.
                    if (!adLoader.isAdLoaded()) {
                        adLoader.reportLoadFailure(AdError.AD_TIMEOUT);
                    }
                }
                break;
            }
            default:
                RewardedVideoAd2 ad = (RewardedVideoAd2) target;

                if (ad.loading) {
                    ad.loading = false;
                    ad.timeoutTask = null;

                    AdsInitializer.InstanceHolder.INSTANCE.removeCallback(ad.readyListener);

                    // This branch calls load on the shared AdLoader with the ad's placement and
                    // listener, where the interstitial branch calls cancelLoad instead.
                    AdLoader.SingletonHolder.instance.load(ad.placement, ad.loadListener);

                    if (!ad.hasLoadedAd()) {
                        ad.onLoadError(AdError.AD_TIMEOUT);
                    }
                }
                break;
        }
    }
}
