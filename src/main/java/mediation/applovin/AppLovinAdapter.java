/*
 * Connects the host's adapter API to the AppLovin SDK. initialize starts the SDK, and each load
 * method hands an AppLovinLoadWrapper tagged with its format to loadAd, which waits for that
 * start-up. Both paths share the process-wide SdkInitManager: they read its initializing and
 * initialized flags and queue listeners on pendingCallbacks until onSdkInitialized drains the
 * list. initialize has to run first, because loadAd never starts the SDK itself.
 */
package mediation.applovin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import errors.AdError2;

import app.support.SignalsConfig;
import ads.config.InterstitialLoaderParams;
import ads.config.RewardedLoaderParams;
import ads.config.InterstitialAdConfig;
import ads.config.OfferwallLoaderParams;
import ads.config.NativeLoaderParams;
import callbacks.AdCallback;
import ads.adapter.AdapterBase;
import callbacks.AdLoadCallback;
import callbacks.AppOpenAdapterListener;
import callbacks.BannerAdapterListener;
import callbacks.InterstitialAdapterListener;
import callbacks.AdHandle;
import callbacks.AdShowCallback;
import ads.model.AppOpenResponse;
import ads.model.BannerAd;
import ads.model.InterstitialResponse;
import ads.model.NativeAdPresenter;
import ads.model.RewardedAd2;
public final class AppLovinAdapter extends AdapterBase {

    @Override
    public final void initialize(@NonNull Context context, @NonNull SignalsConfig signalsConfig, @NonNull AdCallback callback) {
        if (SdkInitManager.instance == null) {
            SdkInitManager.instance = new SdkInitManager();
        }
        SdkInitManager manager = SdkInitManager.instance;
        InitCallbackWrapper listener = new InitCallbackWrapper(callback);
        // The key comes from the extras Bundle, and TextUtils.isEmpty treats both null and an
        // empty string as missing.
        String sdkKey = ((Bundle) signalsConfig.extras).getString("sdkKey");
        // The key is checked before the state flags, so a call without a key fails even while
        // another initialization is running.
        if (TextUtils.isEmpty(sdkKey)) {
            ((AdCallback) callback).onError("Failed to initialize AppLovin SDK. Missing or invalid Sdk Key.");
        } else if (manager.initializing) {
            // A caller that arrives during start-up is only queued and does not restart the SDK.
            // For example, if two initialize calls come in a row, both get onSuccess in queue
            // order when onSdkInitialized drains the list.
            manager.pendingCallbacks.add(listener);
        } else {
            // An initialized SDK is answered at once. If initialized is set but sdk is null,
            // execution falls through and starts the SDK again.
            if (manager.initialized) {
                AppLovinSdk sdk = manager.sdk;
                if (sdk != null) {
                    listener.onInitialized(sdk);
                    return;
                }
            }
            // The flag is set and the listener queued before initializeSdk, so loads that arrive
            // meanwhile wait instead of failing, and this caller is notified from
            // onSdkInitialized.
            manager.initializing = true;
            manager.pendingCallbacks.add(listener);
            try {
                manager.sdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettings(context), context);
                manager.sdk.setMediationProvider("max");
                manager.sdk.initializeSdk(manager);
            } catch (Exception e) {
                e.printStackTrace();
                String error = e.getMessage();
                // Init failed, reset states
                manager.initializing = false;
                manager.initialized = false;
                // Every queued listener, this call's own included, gets the failure, so the caller
                // sees onError and waiting loads see onFailure. Clearing the list afterwards keeps
                // them from being notified a second time.
                for (SdkInitManager.SdkInitListener pending : manager.pendingCallbacks) {
                    pending.onInitFailed(new AdError2("AppLovin SDK initialize fail = " + error));
                }
                manager.pendingCallbacks.clear();
            }
        }
    }

    @Override
    public final void loadInterstitialAd(@NonNull OfferwallLoaderParams loaderParams, @NonNull AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> loadCallback) {
        loadAd(loadCallback, new AppLovinLoadWrapper(loaderParams, loadCallback, AppLovinLoadWrapper.INTERSTITIAL));
    }

    @Override
    public final void loadRewardedAd(@NonNull InterstitialAdConfig loaderParams, @NonNull AdLoadCallback<RewardedAd2, AdShowCallback> loadCallback) {
        loadAd(loadCallback, new AppLovinLoadWrapper(loaderParams, loadCallback, AppLovinLoadWrapper.REWARDED));
    }

    @Override
    public final void loadBannerAd(@NonNull RewardedLoaderParams loaderParams, @NonNull AdLoadCallback<BannerAd, BannerAdapterListener> loadCallback) {
        loadAd(loadCallback, new AppLovinLoadWrapper(loaderParams, loadCallback, AppLovinLoadWrapper.BANNER));
    }

    @Override
    public final void loadAppOpenAd(@NonNull InterstitialLoaderParams loaderParams, @NonNull AdLoadCallback<AppOpenResponse, AppOpenAdapterListener> loadCallback) {
        loadAd(loadCallback, new AppLovinLoadWrapper(loaderParams, loadCallback, AppLovinLoadWrapper.APP_OPEN));
    }

    @Override
    public final void loadNativeAd(@NonNull NativeLoaderParams loaderParams, @NonNull AdLoadCallback<NativeAdPresenter, AdHandle> loadCallback) {
        loadAd(loadCallback, new AppLovinLoadWrapper(loaderParams, loadCallback, AppLovinLoadWrapper.NATIVE));
    }

    // Hands the SDK to the callback once it is ready, queuing it while initialization is still running.
    public final void loadAd(AdLoadCallback loadCallback, SdkReadyCallback callback) {
        if (SdkInitManager.instance == null) {
            SdkInitManager.instance = new SdkInitManager();
        }
        SdkInitManager manager = SdkInitManager.instance;
        LoadCallbackWrapper listener = new LoadCallbackWrapper(callback, loadCallback);
        // While start-up runs, the wrapper waits in the shared queue and is resumed or failed by
        // the same code that answers initialize.
        if (manager.initializing) {
            manager.pendingCallbacks.add(listener);
        } else {
            if (manager.initialized) {
                AppLovinSdk sdk = manager.sdk;
                if (sdk != null) {
                    listener.onInitialized(sdk);
                    return;
                }
            }
            // This is reached when no initialization has run, or when the last one threw and reset
            // the flags. The load fails straight away.
            listener.onInitFailed(new AdError2("AppLovin SDK not initialize!"));
        }
    }

    /**
     * Receives the started SDK, and LoadCallbackWrapper calls it only after a successful start-up.
     */
    public interface SdkReadyCallback {
        void onSdkReady(AppLovinSdk sdk);
    }
}
