/*
 * Bridges the ad mediation layer to Meta Audience Network. initialize maps the SDK's init result
 * onto the mediation callback: success calls onInitialized, otherwise the SDK's message goes to
 * onInitFailed. Each load method follows the same three steps: create the format adapter with
 * params and callback, create the SDK ad object from the context and unit id and store it on that
 * adapter, then load it with the adapter as its ad listener. Load results therefore reach the
 * caller through the adapters in meta.ads, never through this class.
 */
package mediation.meta;

import android.content.Context;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.RewardedVideoAd;

import ads.adapter.AdapterBase;
import ads.config.InterstitialAdConfig;
import ads.config.NativeLoaderParams;
import ads.config.RewardedLoaderParams;
import ads.model.BannerAd;
import ads.model.NativeAdPresenter;
import ads.model.RewardedAd2;
import app.support.SignalsConfig;
import callbacks.AdCallback;
import callbacks.AdHandle;
import callbacks.AdLoadCallback;
import callbacks.AdShowCallback;
import callbacks.BannerAdapterListener;
import meta.ads.BannerAdAdapter;
import meta.ads.NativeAdAdapter;
import meta.ads.RewardedAdAdapter;

/**
 * Meta Audience Network: banner, native and rewarded through the format adapters in meta/ads, which
 * are the SDK's listeners.
 */
public final class MetaAdapter extends AdapterBase {

    @Override
    public void initialize(Context context, SignalsConfig signalsConfig, AdCallback callback) {
        // The init listener is attached through the settings builder before initialize() starts
        // the SDK.
        AudienceNetworkAds.buildInitSettings(context)
                .withInitListener(result -> {
                    if (result.isSuccess()) {
                        callback.onInitialized();
                    } else {
                        callback.onInitFailed(result.getMessage());
                    }
                })
                .initialize();
    }

    @Override
    public void loadBannerAd(RewardedLoaderParams params, AdLoadCallback<BannerAd, BannerAdapterListener> callback) {
        BannerAdAdapter adapter = new BannerAdAdapter(params, callback);
        // Banners are always requested at the fixed 50 dp height size.
        adapter.adView = new AdView(params.context, params.adUnitId, AdSize.BANNER_HEIGHT_50);
        // The adapter is set as listener inside the load config, so it receives loaded, error and
        // click events for this view.
        adapter.adView.loadAd(adapter.adView.buildLoadAdConfig().withAdListener(adapter).build());
    }

    @Override
    public void loadNativeAd(NativeLoaderParams params, AdLoadCallback<NativeAdPresenter, AdHandle> callback) {
        NativeAdAdapter adapter = new NativeAdAdapter(params, callback);
        // The ad object is stored on the adapter before loadAd, so it is already in place when the
        // listener callbacks run.
        adapter.nativeAd = new NativeAd(params.context, params.adUnitId);
        adapter.nativeAd.loadAd(adapter.nativeAd.buildLoadAdConfig().withAdListener(adapter).build());
    }

    @Override
    public void loadRewardedAd(InterstitialAdConfig params, AdLoadCallback<RewardedAd2, AdShowCallback> callback) {
        RewardedAdAdapter adapter = new RewardedAdAdapter(params, callback);
        // Same pattern as native: store, then load with the adapter as listener.
        adapter.rewardedVideoAd = new RewardedVideoAd(params.context, params.adUnitId);
        adapter.rewardedVideoAd.loadAd(adapter.rewardedVideoAd.buildLoadAdConfig().withAdListener(adapter).build());
    }
}
