/*
 * Holds one pending MAX load until the SDK is ready, then builds the ad object that fits the
 * requested format. The format adapter in applovin/ is created first and set as the listener
 * before loadAd runs. Every later result of the load therefore reaches the caller through that
 * adapter's callback. Checks made here fail through the callback rather than throwing.
 */
package mediation.applovin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;

import adcore.AdLoadParams;
import ads.config.InterstitialAdConfig;
import ads.config.InterstitialLoaderParams;
import ads.config.NativeLoaderParams;
import ads.config.OfferwallLoaderParams;
import ads.config.RewardedLoaderParams;
import applovin.AppOpenAdAdapter;
import applovin.BannerAdAdapter;
import applovin.InterstitialAdAdapter;
import applovin.NativeAdAdapter;
import applovin.RewardedAdAdapter;
import callbacks.AdLoadCallback;
import errors.AdError2;

/**
 * One AppLovin MAX load of a format, started by AppLovinAdapter.loadAd once the SDK is ready: it
 * creates the MAX ad object for the format adapter in applovin/, which is the MAX listener.
 */
public final class AppLovinLoadWrapper implements AppLovinAdapter.SdkReadyCallback {
    /**
     * Values of kind. Any other value takes the rewarded path in the switch default.
     */
    public static final int APP_OPEN = 0;
    public static final int BANNER = 1;
    public static final int INTERSTITIAL = 2;
    public static final int NATIVE = 3;
    public static final int REWARDED = 4;

    /**
     * Must be the params subtype that its kind's case casts to; otherwise onSdkReady throws
     * ClassCastException.
     */
    public final AdLoadParams   params;
    public final AdLoadCallback callback;
    public final int            kind;

    public AppLovinLoadWrapper(AdLoadParams params, AdLoadCallback callback, int kind) {
        this.params = params;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSdkReady(AppLovinSdk sdk) {
        String adUnitId = params.adUnitId;
        // A null or empty id fails before any SDK object is made, for every format.
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onFailure(new AdError2("Failed to request ad. adUnitId is null or empty."));
            return;
        }
        Context context = params.context;
        switch (kind) {
            case APP_OPEN: {
                AppOpenAdAdapter adapter = new AppOpenAdAdapter(sdk, (InterstitialLoaderParams) params, callback);
                // Listener is attached before loadAd, so the adapter receives the load result.
                adapter.appOpenAd = new MaxAppOpenAd(adUnitId, sdk);
                adapter.appOpenAd.setListener(adapter);
                adapter.appOpenAd.loadAd();
                break;
            }
            case BANNER: {
                BannerAdAdapter adapter = new BannerAdAdapter(sdk, (RewardedLoaderParams) params, callback);
                // The banner is placed in a new FrameLayout at full width and wrapped height, and
                // the adapter holds both views.
                adapter.container = new FrameLayout(context);
                adapter.adView = new MaxAdView(adUnitId, sdk, context);
                adapter.adView.setListener(adapter);
                adapter.container.addView(adapter.adView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                adapter.adView.loadAd();
                break;
            }
            case INTERSTITIAL: {
                // Interstitial and rewarded both need an Activity context and fail through the
                // callback otherwise.
                if (!(context instanceof Activity)) {
                    callback.onFailure(new AdError2("AppLovin InterstitialAd requires an Activity context to request ad."));
                    return;
                }
                InterstitialAdAdapter adapter = new InterstitialAdAdapter(sdk, (OfferwallLoaderParams) params, callback);
                adapter.interstitialAd = new MaxInterstitialAd(adUnitId, sdk, (Activity) context);
                adapter.interstitialAd.setListener(adapter);
                adapter.interstitialAd.loadAd();
                break;
            }
            case NATIVE:
                // The native adapter makes and loads its own MAX objects in requestAd.
                new NativeAdAdapter(sdk, (NativeLoaderParams) params, callback).requestAd();
                break;
            default: {
                if (!(context instanceof Activity)) {
                    callback.onFailure(new AdError2("AppLovin RewardedAd requires an Activity context to request ad."));
                    return;
                }
                RewardedAdAdapter adapter = new RewardedAdAdapter(sdk, (InterstitialAdConfig) params, callback);
                // Obtained through getInstance rather than constructed, as MAX's rewarded API
                // provides it.
                adapter.rewardedAd = MaxRewardedAd.getInstance(adUnitId, sdk, (Activity) context);
                adapter.rewardedAd.setListener(adapter);
                adapter.rewardedAd.loadAd();
                break;
            }
        }
    }
}
