/*
 * Serves each ad format from the in-house server. Every load method splits the unit string, asks
 * AdRequestBuilder for apps, and on success passes the caller a show function built on show. show
 * registers an AdEventListener in AdCallbackRegistry under a session id and starts
 * InHouseAdActivity with that id. The activity's events then reach the ad's handle, and failures
 * reach the error lambda. Interstitial and app-open show functions report failures through the
 * listener the load callback returned.
 */
package inhouse;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.garterix.inhouse.activity.InHouseAdActivity;

import java.util.List;
import java.util.function.Consumer;

import ads.adapter.AdapterBase;
import ads.bridge.AppOpenAdListener;
import ads.bridge.NativeAdBinder;
import ads.bridge.RewardedAdPresenter;
import ads.callback.AdEventListener;
import ads.config.InterstitialAdConfig;
import ads.config.InterstitialLoaderParams;
import ads.config.NativeLoaderParams;
import ads.config.OfferwallLoaderParams;
import ads.model.AppOpenResponse;
import ads.model.AppWallResponse;
import ads.model.InterstitialResponse;
import ads.model.NativeAdPresenter;
import ads.model.RewardedAd2;
import ads.remote.AdCallback;
import ads.request.AdRequestBuilder;
import ads.request.AppResult;
import ads.request.AppResultForwarder;
import ads.types.AdTypes;
import app.openad.AdResponse;
import app.openad.AppOpenAdLoader;
import app.support.SignalsConfig;
import appwall.AppWallLoadCallback;
import callbacks.AdHandle;
import callbacks.AdLoadCallback;
import callbacks.AdShowCallback;
import callbacks.AppOpenAdapterListener;
import callbacks.AppWallAdapterListener;
import controller.AppWallController;
import callbacks.InterstitialAdapterListener;
import core.AdCallbackRegistry;
import errors.AdError2;
import params.AppWallLoaderParams;
import rewarded.RewardedAd;

/**
 * The app's own ("in-house") network: it needs no SDK, so it is ready at once. AdNetworks also
 * gives it every network name the config does not know. Each load asks the in-house ad server
 * (ads.request.AdRequestBuilder) for the unit's apps and shows the first in InHouseAdActivity.
 * A unit is "adsUnit;LAYOUT": the server's unit id, then the screen layout by name
 * (layouttype.AdLayoutType for interstitials, app.openad.AdType for app-open ads); without a
 * layout the first one is used. A native ad is the first app, bound into the list row's views
 * (ads.bridge.NativeAdBinder).
 */
public final class InhouseAdapter extends AdapterBase {

    @Override
    public void initialize(Context context, SignalsConfig signalsConfig, callbacks.AdCallback callback) {
        // No SDK to start, so readiness is reported synchronously.
        callback.onInitialized();
    }

    @Override
    public void loadInterstitial(OfferwallLoaderParams params, AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> callback) {
        // "abc;FULL_IMAGE" splits to "abc" and "FULL_IMAGE". "abc" or "abc;" gives one element, so
        // the BIG_IMAGE default is used.
        String[] unit = params.adUnitId.split(";");
        request(params.context, AdTypes.INTERSTITIAL, unit[0], error -> callback.onLoadFailed(new AdError2(error)), apps -> {
            // One-element holder filled with onSuccess's result. The show lambda, built before
            // that result exists, reads it when invoked.
            InterstitialAdapterListener[] listener = new InterstitialAdapterListener[1];
            // Only the first returned app is shown.
            listener[0] = callback.onSuccess(context -> show(context, AdTypes.INTERSTITIAL, apps.get(0),
                    unit.length > 1 ? unit[1] : "BIG_IMAGE", listener[0], error -> listener[0].onAdFailed(new AdError2(error))));
        });
    }

    @Override
    public void loadAppOpen(InterstitialLoaderParams params, AdLoadCallback<AppOpenResponse, AppOpenAdapterListener> callback) {
        String[] unit = params.adUnitId.split(";");
        // App-open loads go through AppOpenAdLoader rather than request, and the app arrives as
        // response.data.
        AdRequestBuilder.getInstance().requestAds(params.context, AdTypes.APP_OPEN, unit[0], new AppOpenAdLoader(params.context, new AppOpenAdListener() {
            @Override
            public void onAdLoaded(AdResponse response) {
                AppOpenAdapterListener[] listener = new AppOpenAdapterListener[1];
                // App-open defaults to the TEXT_ONLY layout when the unit has no layout part.
                listener[0] = callback.onSuccess(context -> show(context, AdTypes.APP_OPEN, response.data,
                        unit.length > 1 ? unit[1] : "TEXT_ONLY", listener[0], error -> listener[0].onAdFailed(new AdError2(error))));
            }

            @Override
            public void onAdFailedToLoad(String error) {
                callback.onLoadFailed(new AdError2(error));
            }
        }));
    }

    @Override
    public void loadRewarded(InterstitialAdConfig params, AdLoadCallback<RewardedAd2, AdShowCallback> callback) {
        // The rewarded unit id is used whole, with no layout part. The presenter gets either the
        // failure text or the first app wrapped as a RewardedAd.
        RewardedAdPresenter presenter = new RewardedAdPresenter(params, callback);
        request(params.context, AdTypes.REWARDED, params.adUnitId, presenter::onAdFailed,
                apps -> presenter.onAdLoaded(new RewardedAd(apps.get(0))));
    }

    @Override
    public void loadNative(NativeLoaderParams params, AdLoadCallback<NativeAdPresenter, AdHandle> callback) {
        // Native units are also passed whole. NativeAdBinder receives the result through
        // AppResultForwarder.
        AdRequestBuilder.getInstance().requestAds(params.context, AdTypes.NATIVE, params.adUnitId, new AppResultForwarder(new NativeAdBinder(params, callback)));
    }

    @Override
    public void loadAppWall(AppWallLoaderParams params, AdLoadCallback<AppWallResponse, AppWallAdapterListener> callback) {
        String[] unit = params.adUnitId.split(";");
        // The layout part, BANNER by default, goes to the controller, which AppWallLoadCallback
        // feeds with the apps.
        AppWallController controller = new AppWallController(unit.length > 1 ? unit[1] : "BANNER", callback);
        AdRequestBuilder.getInstance().requestAds(params.context, AdTypes.APP_WALL, unit[0], new AppWallLoadCallback(params.context, controller));
    }

    /**
     * Adapts the server's two-method AdCallback to a pair of lambdas.
     */
    static void request(Context context, int adType, String adsUnit, Consumer<String> onFailure, Consumer<List<AppResult>> onSuccess) {
        AdRequestBuilder.getInstance().requestAds(context, adType, adsUnit, new AdCallback() {
            @Override
            public void onSuccess(List<AppResult> apps) {
                onSuccess.accept(apps);
            }

            @Override
            public void onFailure(String error) {
                onFailure.accept(error);
            }
        });
    }

    /** Starts InHouseAdActivity on the ad; its screen reports to handle under the id it is given. */
    static void show(Context context, int adType, AppResult app, String layout, AdHandle handle, Consumer<String> onFailed) {
        // One app and no title.
        show(context, adType, java.util.Collections.singletonList(app), layout, null, handle, onFailed);
    }

    /** As above with every app (an app wall lists them all under its title). */
    public static void show(Context context, int adType, List<AppResult> apps, String layout, String title, AdHandle handle, Consumer<String> onFailed) {
        // Reports through onFailed instead of throwing when the context is not an Activity,
        // because the ad screen is started from one.
        if (!(context instanceof Activity)) {
            onFailed.accept("InHouse ads require an Activity context to show ad.");
            return;
        }
        // The same handle always yields the same id. This id is what ties the activity's events
        // back to the listener registered below.
        int sessionId = System.identityHashCode(handle);
        // Clicks and impressions are reported on the handle, open and close are forwarded, and
        // failures go to onFailed.
        AdCallbackRegistry.getInstance().putEventListener(sessionId, new AdEventListener() {
            @Override
            public void onAdClicked() {
                handle.reportAdClicked();
            }

            @Override
            public void onAdOpened() {
                handle.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                handle.onAdClosed();
            }

            @Override
            public void onAdImpression() {
                handle.reportAdImpression();
            }

            @Override
            public void onAdFailed(@NonNull String message) {
                onFailed.accept(message);
            }
        });
        // Only the session id crosses to the activity, together with the apps, layout name and
        // optional title.
        InHouseAdActivity.startInHouseAd((Activity) context, adType, sessionId, apps, layout, title);
    }
}
