/*
 * Initializes the Fenreria SDK once and gates every ad load on that initialization through the
 * shared FenreriaInitializer state. initialize moves the state from idle to initializing and
 * starts the SDK. Loads go through runWhenInitialized, which queues them while initializing, runs
 * them at once when ready, and fails them when initialization never started. When the SDK calls
 * the initializer back, or after a 3000 ms fallback, the queue is flushed in order, running both
 * init callbacks and load tasks. initialize must therefore come before any load, or the load fails
 * with a not-initialized error.
 */
package app.fenreria;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import ads.model.BannerAd;
import ads.model.InterstitialResponse;
import ads.model.RewardedAd2;
import callbacks.AdCallback;
import callbacks.AdLoadCallback;
import callbacks.AdShowCallback;
import callbacks.BannerAdapterListener;
import callbacks.InterstitialAdapterListener;
import ads.config.InterstitialAdConfig;
import ads.config.OfferwallLoaderParams;
import ads.config.RewardedLoaderParams;
import errors.AdError2;
import logging.SdkLogger;
import ads.adapter.AdapterBase;
import fenreria.core.AdsInitializer;
import fenreria.core.FenreriaConfig;
import app.support.SignalsConfig;
import results.SessionResult;
import tracking.EventTracker;

public final class FenreriaAdapter extends AdapterBase {

    @Override
    public void initialize(@NonNull Context context, @NonNull SignalsConfig signalsConfig,
                           @NonNull AdCallback callback) {
        // Both initialize and runWhenInitialized create the shared initializer on first use, so
        // either may be called first.
        if (FenreriaInitializer.instance == null) {
            FenreriaInitializer.instance = new FenreriaInitializer();
        }
        FenreriaInitializer initializer = FenreriaInitializer.instance;
        InitCallback initCallback = new InitCallback(callback);
        String appKey = ((Bundle) signalsConfig.extras).getString("appKey");
        String appSecret = ((Bundle) signalsConfig.extras).getString("appSecret");
        // Both keys must be present; otherwise the failure is reported and the state stays idle,
        // so a later call can try again.
        if (appSecret != null && appKey != null) {
            if (initializer.initializing) {
                initializer.pendingCallbacks.add(initCallback);
            } else if (initializer.ready) {
                initCallback.onInitSuccess();
            } else {
                // Set before the SDK starts so that calls arriving meanwhile are queued instead of
                // starting a second initialization.
                initializer.initializing = true;
                initializer.pendingCallbacks.add(initCallback);
                FenreriaConfig sdkConfig = new FenreriaConfig();
                sdkConfig.appKey = appKey;
                sdkConfig.appSecret = appSecret;
                Log.w("MediationAd", "FenreRiaSdk appKey = " + appKey);
                Application applicationContext = (Application) context.getApplicationContext();
                int initState = AdsInitializer.initFlag;
                // If the SDK already holds an application it was started before, so the
                // initializer is registered to run when started instead of calling init again.
                synchronized (AdsInitializer.class) {
                    AdsInitializer sdk = AdsInitializer.Holder.INSTANCE;
                    if (sdk.application == null) {
                        sdk.init(applicationContext, sdkConfig, initializer);
                    } else {
                        SdkLogger.log("FenreRia", "don't repeat initialize!");
                        sdk.runWhenStarted(initializer);
                    }
                }
                // After 3000 ms on the main thread, an initialization still running is taken as
                // done, so the waiting loads go on.
                initializer.handler.postDelayed(() -> {
                    // Skipped when the SDK already called back, since onInitialized clears
                    // initializing, so the queue is flushed only once.
                    if (initializer.initializing) {
                        initializer.onInitialized();
                    }
                }, 3000L);
            }
        } else {
            String message = "Failed to initialize Fenreria SDK. Missing or invalid appKey = " + appKey
                    + ", appSecret = " + appSecret + ".";
            ((AdCallback) callback).onInitializationFailed(message);
        }
    }

    public void runWhenInitialized(@NonNull AdLoadCallback loadCallback, Runnable runnable) {
        if (FenreriaInitializer.instance == null) {
            FenreriaInitializer.instance = new FenreriaInitializer();
        }
        FenreriaInitializer initializer = FenreriaInitializer.instance;
        QueuedCallback queuedCallback = new QueuedCallback(runnable, loadCallback);
        if (initializer.initializing) {
            initializer.pendingCallbacks.add(queuedCallback);
        } else if (initializer.ready) {
            queuedCallback.onInitSuccess();
        } else {
            // Neither initializing nor ready means initialize was never called or failed its key
            // check, so the task never runs.
            queuedCallback.onInitFailure(new AdError2("Fenreria SDK not initialize!"));
        }
    }

    // The Fenreria SDK's banner ad is not in the tree: a banner load reports no fill, so the
    // waterfall moves on to the next network.
    @Override
    public void loadBanner(@NonNull RewardedLoaderParams loaderParams,
                           @NonNull AdLoadCallback<BannerAd, BannerAdapterListener> callback) {
        runWhenInitialized(callback, () -> EventTracker.reportLoadFailure("Fenreria BannerAd no fill.", callback));
    }

    @Override
    public void loadInterstitial(@NonNull OfferwallLoaderParams params,
                                 @NonNull AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> loadCallback) {
        runWhenInitialized(loadCallback, new SessionResult(params, loadCallback, 2));
    }

    @Override
    public void loadRewarded(@NonNull InterstitialAdConfig request,
                             @NonNull AdLoadCallback<RewardedAd2, AdShowCallback> callback) {
        // Kind 0 makes AdLoadTask take the Fenreria rewarded path.
        runWhenInitialized(callback, new AdLoadTask(request, callback, 0));
    }

}
