/*
 * Adapts the Pangle SDK to the mediation AdapterBase. initialize starts the SDK through the shared
 * PangleSdkInitializer, and every load method defers its work through runWhenSdkReady until that
 * initializer reports success. initialize must be called first: a load made before it, or after a
 * failed init, fails at once, while a load made during init is queued. Banner, interstitial and
 * native loads check the placement id and hand a mediation ad object to the SDK as its load
 * listener. App-open and rewarded loads delegate to runnables from other packages.
 */
package pangle.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.snapmate.tiktokdownloadernowatermark.R;
import errors.AdError2;
import ads.adapter.AdapterBase;
import ads.model.AppOpenResponse;
import ads.model.BannerAd;
import ads.model.InterstitialResponse;
import ads.model.NativeAdPresenter;
import ads.model.RewardedAd2;
import ads.admob.RewardedAdLoader;
import ads.config.InterstitialAdConfig;
import ads.config.InterstitialLoaderParams;
import ads.config.NativeLoaderParams;
import ads.config.OfferwallLoaderParams;
import ads.config.RewardedLoaderParams;
import callbacks.AdCallback;
import callbacks.AdHandle;
import callbacks.AdLoadCallback;
import callbacks.AdShowCallback;
import callbacks.AppOpenAdapterListener;
import callbacks.BannerAdapterListener;
import callbacks.InterstitialAdapterListener;
import app.support.SignalsConfig;
import app.task.AppOpenLoadRunnable;
import mediation.pangle.PangleBannerAd;
import mediation.pangle.PangleInterstitialAd;
import mediation.pangle.PangleNativeAd;

public final class PangleAdapter extends AdapterBase {

    @Override
    public final void initialize(@NonNull Context context, @NonNull SignalsConfig signalsConfig, @NonNull AdCallback adCallback) {
        // Lazily creates the initializer shared by all adapter instances. Its flags and queue
        // carry init state from one call to the next.
        if (PangleSdkInitializer.sharedInstance == null) {
            PangleSdkInitializer.sharedInstance = new PangleSdkInitializer();
        }
        PangleSdkInitializer sdkInitializer = PangleSdkInitializer.sharedInstance;
        InitResultCallback initResultCallback = new InitResultCallback(adCallback);
        // The app id is read from the mediation extras bundle under the key "appId".
        String appId = ((Bundle) signalsConfig.extras).getString("appId");
        // There are four outcomes. A null or empty id fails at once without touching the
        // initializer. A running init queues the callback. A finished init answers immediately.
        // Otherwise a new init starts. After a failed init both flags are false, so the next call
        // retries.
        if (TextUtils.isEmpty(appId)) {
            ((AdCallback) adCallback).onInitFailed("Failed to initialize Pangle SDK. Missing or invalid App ID.");
        } else if (sdkInitializer.initializing) {
            sdkInitializer.pendingCallbacks.add(initResultCallback);
        } else if (sdkInitializer.initialized) {
            initResultCallback.onInitialized();
        } else {
            // The flag is set and the callback queued before PAGSdk.init is called. Later callers
            // are therefore queued, and the drain in success or fail reaches this callback even if
            // the SDK answers straight away.
            sdkInitializer.initializing = true;
            sdkInitializer.pendingCallbacks.add(initResultCallback);
            // The initializer itself is the SDK's init callback, and its success or fail empties
            // the pending queue.
            PAGSdk.init(context, new PAGConfig.Builder().appId(appId).appIcon(R.mipmap.ic_launcher).build(), sdkInitializer);
        }
    }

    @Override
    public final void loadAppOpen(@NonNull InterstitialLoaderParams interstitialLoaderParams, @NonNull AdLoadCallback<AppOpenResponse, AppOpenAdapterListener> adLoadCallback) {
        // AppOpenLoadRunnable does the actual loading once runWhenSdkReady lets it run.
        runWhenSdkReady(adLoadCallback, new AppOpenLoadRunnable(interstitialLoaderParams, adLoadCallback, 5));
    }

    /**
     * Runs the task now if the SDK is initialized and queues it if init is running. Otherwise it
     * reports "Pangle SDK not initialize!" to the load callback without attempting to initialize.
     */
    public final void runWhenSdkReady(@NonNull AdLoadCallback adLoadCallback, Runnable runnable) {
        if (PangleSdkInitializer.sharedInstance == null) {
            PangleSdkInitializer.sharedInstance = new PangleSdkInitializer();
        }
        PangleSdkInitializer sdkInitializer = PangleSdkInitializer.sharedInstance;

        // The wrapper is built up front so the same object serves all three branches below.
        DeferredInitCallback deferredInitCallback = new DeferredInitCallback(runnable, adLoadCallback);
        if (sdkInitializer.initializing) {
            sdkInitializer.pendingCallbacks.add(deferredInitCallback);
        } else if (sdkInitializer.initialized) {
            deferredInitCallback.onInitialized();
        } else {
            deferredInitCallback.onInitFailed(new AdError2("Pangle SDK not initialize!"));
        }
    }

    @Override
    public final void loadBanner(@NonNull RewardedLoaderParams rewardedLoaderParams, @NonNull AdLoadCallback<BannerAd, BannerAdapterListener> adLoadCallback) {
        // The lambda body runs only after a successful init. On init failure the callback gets
        // onLoadFailed instead.
        runWhenSdkReady(adLoadCallback, () -> {
            PangleBannerAd bannerAd = new PangleBannerAd(rewardedLoaderParams, adLoadCallback);
            // The ad object is created first, but a null or empty placement id reports onFailure
            // and skips the SDK call.
            if (TextUtils.isEmpty(rewardedLoaderParams.adUnitId)) {
                adLoadCallback.onFailure(new AdError2("Failed to load BannerAd ad from Pangle. Missing or invalid Placement ID."));
                return;
            }
            // Requests a 320x50 banner, and PangleBannerAd receives the SDK's load result.
            PAGBannerAd.loadAd(rewardedLoaderParams.adUnitId, new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50), bannerAd);
        });
    }

    @Override
    public final void loadInterstitial(@NonNull OfferwallLoaderParams offerwallLoaderParams, @NonNull AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> adLoadCallback) {
        runWhenSdkReady(adLoadCallback, () -> {
            PangleInterstitialAd interstitialAd = new PangleInterstitialAd(offerwallLoaderParams, adLoadCallback);
            // A null or empty placement id reports onFailure and never reaches the SDK.
            if (TextUtils.isEmpty(offerwallLoaderParams.adUnitId)) {
                adLoadCallback.onFailure(new AdError2("Failed to load InterstitialAd ad from Pangle. Missing or invalid Placement ID."));
                return;
            }
            // PangleInterstitialAd acts as the SDK listener for this request.
            PAGInterstitialAd.loadAd(offerwallLoaderParams.adUnitId, new PAGInterstitialRequest(), interstitialAd);
        });
    }

    @Override
    public final void loadNative(@NonNull NativeLoaderParams nativeLoaderParams, @NonNull AdLoadCallback<NativeAdPresenter, AdHandle> adLoadCallback) {
        runWhenSdkReady(adLoadCallback, () -> {
            PangleNativeAd nativeAd = new PangleNativeAd(nativeLoaderParams, adLoadCallback);
            if (TextUtils.isEmpty(nativeLoaderParams.adUnitId)) {
                adLoadCallback.onFailure(new AdError2("Failed to load NativeAd ad from Pangle. Missing or invalid Placement ID."));
                return;
            }
            // PangleNativeAd receives the native load result from the SDK.
            PAGNativeAd.loadAd(nativeLoaderParams.adUnitId, new PAGNativeRequest(), nativeAd);
        });
    }

    @Override
    public final void loadRewarded(@NonNull InterstitialAdConfig interstitialAdConfig, @NonNull AdLoadCallback<RewardedAd2, AdShowCallback> adLoadCallback) {
        // RewardedAdLoader from the admob package serves here as the deferred load task.
        runWhenSdkReady(adLoadCallback, new RewardedAdLoader(interstitialAdConfig, adLoadCallback, 1));
    }
}
