/*
 * Bridges the host ad framework to the Mintegral SDK through the shared MintegralInitManager.
 * initialize starts SDK setup once, and every load method goes through whenInitialized so that its
 * work runs only after setup succeeds. Calls that arrive while setup is still running are queued
 * and then resolved together. Banner, interstitial and native loads parse the unit string, build
 * the matching Mintegral view or handler, attach the per-format adapter as its listener and start
 * loading.
 */
package mintegral;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import ads.config.InterstitialAdConfig;
import ads.config.NativeLoaderParams;
import ads.config.OfferwallLoaderParams;
import ads.config.RewardedLoaderParams;

import ad.config.AdConfigParser;
import ad.mintegral.BannerAdAdapter;
import ad.mintegral.InterstitialAdAdapter;
import ad.mintegral.NativeAdAdapter;
import android.widget.FrameLayout;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBNativeHandler;
import model.AdConfig;
import app.fenreria.AdLoadTask;
import app.support.SignalsConfig;
import errors.AdError2;
import ads.adapter.AdapterBase;
import callbacks.AdCallback;
import callbacks.AdHandle;
import callbacks.AdLoadCallback;
import callbacks.AdShowCallback;
import callbacks.BannerAdapterListener;
import callbacks.InterstitialAdapterListener;
import ads.model.BannerAd;
import ads.model.InterstitialResponse;
import ads.model.NativeAdPresenter;
import ads.model.RewardedAd2;
public final class MintegralAdapter extends AdapterBase {

    public MintegralAdapter() {
    }

    @Override
    public final void initialize(@NonNull Context context, @NonNull SignalsConfig signalsConfig, @NonNull AdCallback callback) {
        // The manager is created lazily here and in whenInitialized, and both use the one static
        // instance, so its flags and queue persist across calls.
        if (MintegralInitManager.instance == null) {
            MintegralInitManager.instance = new MintegralInitManager();
        }
        MintegralInitManager manager = MintegralInitManager.instance;

        MintegralInitManager.InitCallback initCallback = new MintegralInitManager.InitCallback() {
            @Override
            public final void onSuccess() {
                ((AdCallback) callback).onInitSuccess();
            }

            @Override
            public final void onFailure(AdError2 error) {
                ((AdCallback) callback).onInitFailed(error.message);
            }
        };

        // The credentials come from the extras Bundle, and a missing key gives null, which is the
        // case checked below.
        String appId = ((Bundle) signalsConfig.extras).getString("appId");
        String appKey = ((Bundle) signalsConfig.extras).getString("appKey");
        if (appId != null && appKey != null) {
            // While a setup is running, the callback only joins the queue, so a second initialize
            // call never starts a second SDK init.
            if (manager.initializing) {
                manager.pendingCallbacks.add(initCallback);
            } else if (manager.initialized) {
                initCallback.onSuccess();
            } else {
                // The flag is set and the callback is queued before init is called, so a result
                // delivered during init still finds it. The manager is the status listener, and it
                // drains the queue on either outcome.
                manager.initializing = true;
                manager.pendingCallbacks.add(initCallback);
                MBridgeSDK mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
                mBridgeSDK.init(mBridgeSDK.getMBConfigurationMap(appId, appKey), context, manager);
            }
        } else {
            // String concatenation puts both values in the message, so a missing value shows as
            // the text null.
            String message = "Failed to initialize Mintegral SDK. Missing or invalid appId = " + appId + ", appKey = "
                    + appKey + ".";
            ((AdCallback) callback).onInitFailed(message);
        }
    }

    // Runs the task once the SDK is ready, queueing it while initialization is still in progress.
    public final void whenInitialized(@NonNull AdLoadCallback callback, Runnable runnable) {
        if (MintegralInitManager.instance == null) {
            MintegralInitManager.instance = new MintegralInitManager();
        }
        MintegralInitManager manager = MintegralInitManager.instance;

        MintegralInitManager.InitCallback initCallback = new MintegralInitManager.InitCallback() {
            @Override
            public final void onSuccess() {
                runnable.run();
            }

            @Override
            public final void onFailure(AdError2 error) {
                callback.onLoadFailed(error);
            }
        };

        // Unlike initialize, this never starts the SDK. If no setup has begun, the load fails at
        // once, so initialize must be called first.
        if (manager.initializing) {
            manager.pendingCallbacks.add(initCallback);
        } else if (manager.initialized) {
            initCallback.onSuccess();
        } else {
            initCallback.onFailure(new AdError2("Mintegral SDK not initialize!"));
        }
    }

    @Override
    public final void loadBanner(@NonNull RewardedLoaderParams loader, @NonNull AdLoadCallback<BannerAd, BannerAdapterListener> callback) {
        // The lambda runs either right away or later from the manager's queue, so it captures
        // loader and callback for that later run.
        whenInitialized(callback, () -> {
            BannerAdAdapter adapter = new BannerAdAdapter(loader, callback);
            // The unit is written "adUnitId;placementId"; a bad one is reported by the parser.
            AdConfig config = AdConfigParser.parseAdConfig(loader.adUnitId, callback);
            if (config != null) {
                adapter.bannerView = new MBBannerView(loader.context);
                // The size uses the standard banner type with the width and height from the
                // request's nested loader.
                adapter.bannerView.init(new BannerSize(BannerSize.STANDARD_TYPE, loader.loader.width, loader.loader.height),
                        config.placementId, config.adUnitId);
                adapter.bannerView.setBannerAdListener(adapter);
                // The banner view is placed in a new FrameLayout held on the adapter before the
                // load starts.
                adapter.container = new FrameLayout(loader.context);
                adapter.container.addView(adapter.bannerView);
                adapter.bannerView.load();
            }
        });
    }

    @Override
    public final void loadInterstitial(@NonNull OfferwallLoaderParams loader, @NonNull AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> callback) {
        whenInitialized(callback, () -> {
            InterstitialAdAdapter adapter = new InterstitialAdAdapter(loader, callback);
            AdConfig config = AdConfigParser.parseAdConfig(loader.adUnitId, callback);
            if (config != null) {
                // The handler takes the placement id and then the ad unit id, both parsed from the
                // unit string, and the adapter receives its events.
                adapter.interstitialHandler = new MBNewInterstitialHandler(loader.context, config.placementId, config.adUnitId);
                adapter.interstitialHandler.setInterstitialVideoListener(adapter);
                adapter.interstitialHandler.load();
            }
        });
    }

    @Override
    public final void loadNative(@NonNull NativeLoaderParams loader, @NonNull AdLoadCallback<NativeAdPresenter, AdHandle> callback) {
        whenInitialized(callback, () -> {
            NativeAdAdapter adapter = new NativeAdAdapter(loader, callback);
            AdConfig config = AdConfigParser.parseAdConfig(loader.adUnitId, callback);
            if (config != null) {
                // The native properties are built from the same placement and ad unit pair.
                adapter.nativeHandler = new MBNativeHandler(MBNativeHandler.getNativeProperties(config.placementId, config.adUnitId), loader.context);
                adapter.nativeHandler.setAdListener(adapter);
                adapter.nativeHandler.load();
            }
        });
    }

    @Override
    public final void loadRewarded(@NonNull InterstitialAdConfig loader, @NonNull AdLoadCallback<RewardedAd2, AdShowCallback> callback) {
        // The rewarded load is an AdLoadTask passed as the Runnable, so it also runs only after a
        // successful setup.
        whenInitialized(callback, new AdLoadTask(loader, callback, 1));
    }
}
