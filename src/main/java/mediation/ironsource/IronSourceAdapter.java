/*
 * Bridges the ad mediation layer to IronSource for banner, interstitial and rewarded ads.
 * initialize reads the app key from the config extras, registers the two manager singletons as the
 * SDK's app-wide listeners, then starts the SDK for all three ad units. Interstitial and rewarded
 * events reach the managers only after initialize has registered them. Each load method first
 * checks the placement name in params.adUnitId. A banner builds its own view and listens to it
 * directly, while interstitial and rewarded loads hand a new format adapter to the matching
 * manager.
 */
package mediation.ironsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;

import ads.adapter.AdapterBase;
import ads.adapter.IronSourceBannerAdapter;
import ads.adapter.IronSourceInterstitialAdapter;
import ads.adapter.IronSourceRewardedAdapter;
import ads.config.InterstitialAdConfig;
import ads.config.OfferwallLoaderParams;
import ads.config.RewardedLoaderParams;
import ads.model.BannerAd;
import ads.model.InterstitialResponse;
import ads.model.RewardedAd2;
import app.support.SignalsConfig;
import callbacks.AdCallback;
import callbacks.AdLoadCallback;
import callbacks.AdShowCallback;
import callbacks.BannerAdapterListener;
import callbacks.InterstitialAdapterListener;
import errors.AdError2;
import mediation.IronSourceInterstitialManager;
import mediation.IronSourceRewardedManager;

/**
 * IronSource (LevelPlay): banner, interstitial and rewarded. The SDK has one interstitial and one
 * rewarded video for the app, whose events reach the routers IronSourceInterstitialManager and
 * IronSourceRewardedManager; the unit id is the IronSource placement name.
 */
public final class IronSourceAdapter extends AdapterBase {

    /** The banner this adapter loaded, destroyed with the adapter. */
    public IronSourceBannerAdapter adapter;

    @Override
    public void initialize(Context context, SignalsConfig signalsConfig, AdCallback callback) {
        // TextUtils.isEmpty is true for both null and "", so a missing key and a blank key both
        // fail here without touching the SDK.
        String appKey = signalsConfig.extras.getString("appKey");
        if (TextUtils.isEmpty(appKey)) {
            callback.onInitFailed("Failed to initialize IronSource SDK. Missing or invalid appKey.");
            return;
        }
        // The listeners are set before IronSource.init, so events from the single app-wide
        // interstitial and rewarded video go to the routers and not to this adapter.
        IronSource.setLevelPlayInterstitialListener(IronSourceInterstitialManager.instance);
        IronSource.setLevelPlayRewardedVideoManualListener(IronSourceRewardedManager.instance);
        // The method reference is the init-complete listener; all three ad units are requested in
        // one init call.
        IronSource.init(context, appKey, callback::onInitialized,
                IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
    }

    @Override
    public void loadBanner(RewardedLoaderParams params, AdLoadCallback<BannerAd, BannerAdapterListener> callback) {
        IronSourceBannerAdapter bannerAdapter = new IronSourceBannerAdapter(params, callback);
        // The field is assigned before validation, so it holds the newest banner adapter even when
        // this load then fails on the checks below.
        adapter = bannerAdapter;
        if (TextUtils.isEmpty(params.adUnitId)) {
            // The placement is checked before the context, so a call with neither a placement nor
            // an Activity reports the missing placement.
            callback.onFailure(new AdError2("Failed to load banner ad from IronSource. Missing or invalid Placement ID."));
        } else if (!(params.context instanceof Activity)) {
            // An application or service context cannot show this banner.
            callback.onFailure(new AdError2("IronSource requires an Activity context to request ad."));
        } else {
            Activity activity = (Activity) params.context;
            // The banner is always requested at the fixed ISBannerSize.BANNER size.
            bannerAdapter.bannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
            // The listener is attached before loadBanner so the load's callbacks reach the adapter.
            bannerAdapter.bannerLayout.setLevelPlayBannerListener(bannerAdapter);
            // The SDK's banner layout is wrapped in a FrameLayout kept on the adapter beside it.
            bannerAdapter.container = new FrameLayout(activity);
            bannerAdapter.container.addView(bannerAdapter.bannerLayout);
            // The placement name is the unit id, and the result comes back through the listener
            // attached above.
            IronSource.loadBanner(bannerAdapter.bannerLayout, params.adUnitId);
        }
    }

    @Override
    public void loadInterstitial(OfferwallLoaderParams params, AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> callback) {
        if (TextUtils.isEmpty(params.adUnitId)) {
            callback.onFailure(new AdError2("Failed to load interstitial ad from IronSource. Missing or invalid Placement ID."));
            return;
        }
        // The manager receives the per-load adapter, which carries params and callback, and routes
        // the shared interstitial's events to it.
        IronSourceInterstitialManager.instance.load(new IronSourceInterstitialAdapter(params, callback));
    }

    @Override
    public void loadRewarded(InterstitialAdConfig params, AdLoadCallback<RewardedAd2, AdShowCallback> callback) {
        if (TextUtils.isEmpty(params.adUnitId)) {
            callback.onFailure(new AdError2("Failed to load rewarded ad from IronSource. Missing or invalid Placement ID."));
            return;
        }
        // The rewarded path mirrors the interstitial one, through the rewarded router.
        IronSourceRewardedManager.instance.load(new IronSourceRewardedAdapter(params, callback));
    }
}
