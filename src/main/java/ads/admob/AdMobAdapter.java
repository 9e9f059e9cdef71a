/*
 * Connects the mediation layer's adapter contract to the Google Mobile Ads SDK. initialize starts
 * SDK setup through the shared AdMobInitializer singleton. Every load method wraps its request in
 * a Runnable, and runWhenInitialized runs it at once, queues it until the SDK reports completion,
 * or fails it. The singleton's inProgress and initialized flags and its pending list are the only
 * shared state, so a load issued before initialize (or after a failed attempt) fails immediately
 * instead of waiting.
 */
package ads.admob;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import errors.AdError2;
import ads.adapter.AdapterBase;

import app.support.SignalsConfig;
import callbacks.AdCallback;
import callbacks.AdLoadCallback;
import callbacks.AppOpenAdapterListener;
import callbacks.BannerAdapterListener;
import callbacks.InterstitialAdapterListener;
import callbacks.AdHandle;
import callbacks.AdShowCallback;
import ads.config.InterstitialLoaderParams;
import ads.config.RewardedLoaderParams;
import ads.config.OfferwallLoaderParams;
import ads.config.NativeLoaderParams;
import ads.config.InterstitialAdConfig;

import ads.model.AppOpenResponse;
import ads.model.BannerAd;
import ads.model.InterstitialResponse;
import ads.model.RewardedAd2;
import ads.model.NativeAdPresenter;

public final class AdMobAdapter extends AdapterBase {

    public static final int ADAPTER_TYPE = 0;

    public AdMobAdapter() {
        super();
    }

    @Override
    public final void initialize(@NonNull Context context, @NonNull SignalsConfig signalsConfig,
                                 @NonNull AdCallback callback) {
        // Lazily creates the shared initializer so initialize and runWhenInitialized read the same
        // flags and queue.
        if (AdMobInitializer.INSTANCE == null) {
            AdMobInitializer.INSTANCE = new AdMobInitializer();
        }
        AdMobInitializer initializer = AdMobInitializer.INSTANCE;
        // The forwarder maps the initializer's success or failure onto the caller's AdCallback.
        InitSuccessForwarder forwarder = new InitSuccessForwarder(callback);
        // A second initialize while setup is running only joins the queue, so MobileAds.initialize
        // is not started again for the same attempt.
        if (initializer.inProgress) {
            initializer.pending.add(forwarder);
        } else if (initializer.initialized) {
            forwarder.onSuccess();
        } else {
            // Setting the flag and enqueuing before the SDK call means the completion listener
            // finds this callback in pending whenever it fires, and later callers queue behind it.
            initializer.inProgress = true;
            initializer.pending.add(forwarder);
            try {
                MobileAds.initialize(context, initializer);
            } catch (Throwable e) {
                initializer.inProgress = false;
                initializer.initialized = false;
                for (AdMobInitializer.InitCallback pendingCallback : initializer.pending) {
                    pendingCallback.onFailure(new AdError2(e.getMessage()));
                }
                // Clearing the queue stops a later attempt from notifying these callbacks a second
                // time.
                initializer.pending.clear();
            }
        }
    }

    /**
     * Runs the loader once the AdMob SDK is initialized, queues it while initialization
     * is in progress and reports a failure to the callback otherwise.
     */
    public final void runWhenInitialized(@NonNull AdLoadCallback callback, Runnable rResolve) {
        if (AdMobInitializer.INSTANCE == null) {
            AdMobInitializer.INSTANCE = new AdMobInitializer();
        }
        AdMobInitializer initializer = AdMobInitializer.INSTANCE;
        // RunnableInitCallback runs rResolve on success and routes failure to the load callback,
        // so the same object works whether it runs now or from the queue.
        RunnableInitCallback initCallback = new RunnableInitCallback(rResolve, callback);
        if (initializer.inProgress) {
            initializer.pending.add(initCallback);
        } else if (initializer.initialized) {
            initCallback.onSuccess();
        } else {
            // The SDK was never started or its last attempt failed: nothing retries here, and the
            // load fails with a fixed message.
            initCallback.onFailure(new AdError2("Admob SDK not initialize!"));
        }
    }

    @Override
    public final void loadAppOpenAd(@NonNull InterstitialLoaderParams params,
                                    @NonNull AdLoadCallback<AppOpenResponse, AppOpenAdapterListener> callback) {
        // The load methods differ only in the params type and the AdMobLoadTask kind constant; the
        // request itself happens inside the task once the SDK is ready.
        runWhenInitialized(callback, new AdMobLoadTask(params, callback, AdMobLoadTask.APP_OPEN));
    }

    @Override
    public final void loadBannerAd(@NonNull RewardedLoaderParams params,
                                   @NonNull AdLoadCallback<BannerAd, BannerAdapterListener> callback) {
        runWhenInitialized(callback, new AdMobLoadTask(params, callback, AdMobLoadTask.BANNER));
    }

    @Override
    public final void loadInterstitialAd(@NonNull OfferwallLoaderParams params,
                                         @NonNull AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> callback) {
        runWhenInitialized(callback, new AdMobLoadTask(params, callback, AdMobLoadTask.INTERSTITIAL));
    }

    @Override
    public final void loadNativeAd(@NonNull NativeLoaderParams params,
                                   @NonNull AdLoadCallback<NativeAdPresenter, AdHandle> callback) {
        runWhenInitialized(callback, new AdMobLoadTask(params, callback, AdMobLoadTask.NATIVE));
    }

    /**
     * Loads the rewarded ad through AdMob.
     */
    @Override
    public final void loadRewardedAd(@NonNull InterstitialAdConfig adConfig,
                                       @NonNull AdLoadCallback<RewardedAd2, AdShowCallback> callback) {
        // Network 0 selects the AdMob branch of RewardedAdLoader.
        runWhenInitialized(callback, new RewardedAdLoader(adConfig, callback, 0));
    }
}
