package ads.adapter;

import android.content.Context;

import ads.config.InterstitialAdConfig;
import ads.config.InterstitialLoaderParams;
import ads.config.NativeLoaderParams;
import ads.config.OfferwallLoaderParams;
import ads.config.RewardedLoaderParams;
import ads.model.AppOpenResponse;
import ads.model.AppWallResponse;
import ads.model.BannerAd;
import ads.model.InterstitialResponse;
import ads.model.NativeAdPresenter;
import ads.model.RewardedAd2;
import app.support.SignalsConfig;
import callbacks.AdCallback;
import callbacks.AdHandle;
import callbacks.AdLoadCallback;
import callbacks.AdShowCallback;
import callbacks.AppOpenAdapterListener;
import callbacks.AppWallAdapterListener;
import callbacks.BannerAdapterListener;
import callbacks.InterstitialAdapterListener;
import errors.AdError2;
import params.AppWallLoaderParams;

/**
 * One ad network as the mediation sees it: initialize the SDK, then load an ad of a format. The
 * load parameter classes are named after other formats than the ones they carry (see the
 * signatures below); they stay so.
 *
 * The mediation calls the load*Ad methods. An adapter overrides either those or the shorter
 * load* names, which they pass to; a format the network does not serve fails the load, so the
 * waterfall moves on.
 */
public abstract class AdapterBase {

    public abstract void initialize(Context context, SignalsConfig signalsConfig, AdCallback callback);

    public void loadBannerAd(RewardedLoaderParams params, AdLoadCallback<BannerAd, BannerAdapterListener> callback) {
        loadBanner(params, callback);
    }

    public void loadInterstitialAd(OfferwallLoaderParams params, AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> callback) {
        loadInterstitial(params, callback);
    }

    public void loadRewardedAd(InterstitialAdConfig params, AdLoadCallback<RewardedAd2, AdShowCallback> callback) {
        loadRewarded(params, callback);
    }

    public void loadAppOpenAd(InterstitialLoaderParams params, AdLoadCallback<AppOpenResponse, AppOpenAdapterListener> callback) {
        loadAppOpen(params, callback);
    }

    public void loadNativeAd(NativeLoaderParams params, AdLoadCallback<NativeAdPresenter, AdHandle> callback) {
        loadNative(params, callback);
    }

    public void loadAppWallAd(AppWallLoaderParams params, AdLoadCallback<AppWallResponse, AppWallAdapterListener> callback) {
        loadAppWall(params, callback);
    }

    public void loadBanner(RewardedLoaderParams params, AdLoadCallback<BannerAd, BannerAdapterListener> callback) {
        notSupported(callback, "banner");
    }

    public void loadInterstitial(OfferwallLoaderParams params, AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> callback) {
        notSupported(callback, "interstitial");
    }

    public void loadRewarded(InterstitialAdConfig params, AdLoadCallback<RewardedAd2, AdShowCallback> callback) {
        notSupported(callback, "rewarded");
    }

    public void loadAppOpen(InterstitialLoaderParams params, AdLoadCallback<AppOpenResponse, AppOpenAdapterListener> callback) {
        notSupported(callback, "app open");
    }

    public void loadNative(NativeLoaderParams params, AdLoadCallback<NativeAdPresenter, AdHandle> callback) {
        notSupported(callback, "native");
    }

    public void loadAppWall(AppWallLoaderParams params, AdLoadCallback<AppWallResponse, AppWallAdapterListener> callback) {
        notSupported(callback, "app wall");
    }

    /** Stops a load in progress; the waterfall calls it before moving to the next network. */
    public void cancel() {
    }

    /** Frees what the adapter holds once the waterfall is done with it. */
    public void destroy() {
    }

    private void notSupported(AdLoadCallback callback, String format) {
        callback.onLoadFailed(new AdError2(getClass().getSimpleName() + " does not load " + format + " ads"));
    }
}
