/*
 * Loads an app open ad by walking a waterfall of mediation networks, then wraps the result so
 * later ad events reach a listener the caller sets. The static load builds an AppOpenLoader,
 * rejects an empty ad unit id at once, and otherwise hands the loader to AdManager's queue.
 * Through its onInitializeSuccess callback, the loader copies the unit group's network configs and
 * tries them one at a time in loadNextAdapter. It moves on after a missing adapter or an
 * onLoadFailed callback. The first onSuccess wraps the response in an AppOpenAd, which forwards
 * each adapter event to its own listener field.
 */
package ads.mediation2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import ads.adapter.AdapterBase;
import callbacks.AdLoadCallback;
import callbacks.AppOpenAdapterListener;
import ads.manager.AdManager;
import errors.AdError2;
import listeners.AdEventsListener;
import listeners.AppOpenListener;
import ads.mediation.AdNetworks;
import ads.mediation.NetworkConfig;
import ads.mediation.UnitGroup;
import ads.config.InterstitialLoaderParams;
import ads.model.AppOpenResponse;
import java.util.ArrayList;

public final class AppOpenAd implements AppOpenAdapterListener {
    public final AppOpenResponse response;
    /**
     * Assigned by the caller after loading and null until then; every forwarding method below
     * drops the event while it is null.
     */
    public AdEventsListener listener;

    public AppOpenAd(AppOpenResponse response) {
        this.response = response;
    }

    public static void load(Context context, String adUnitId, AppOpenListener listener) {
        AppOpenLoader loader = new AppOpenLoader(context, adUnitId, listener);
        // TextUtils.isEmpty treats both null and "" as missing, so neither is queued and the error
        // returns at once on the caller's thread.
        if (TextUtils.isEmpty(loader.adUnitId)) {
            if (loader.listener != null) {
                loader.listener.onAdFailedToLoad(new AdError2("Please set adUnitId"));
            }
        } else {
            AdManager.instance.enqueue(loader);
        }
    }

    @Override
    public void onAdFailed(@NonNull AdError2 adError) {
        if (listener != null) {
            listener.onAdFailed(adError);
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdOpened() {
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public void reportAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void reportAdImpression() {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    public static final class AppOpenLoader implements AdManager.AdEventListener, AdLoadCallback {
        public final Context context;
        public final String adUnitId;
        public final AppOpenListener listener;
        /**
         * Bound to the main looper, so onAdLoaded always arrives on the main thread; failure
         * callbacks are not posted and run on whatever thread raised them.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        public AdapterBase adapter;
        /**
         * Raw list of NetworkConfig entries consumed from the front; it is null until
         * onInitializeSuccess, and loadNextAdapter treats null the same as an exhausted list.
         */
        public ArrayList adNetworks;

        public AppOpenLoader(Context context, String adUnitId, AppOpenListener listener) {
            this.context = context;
            this.adUnitId = adUnitId;
            this.listener = listener;
        }

        @Override
        public void onInitializeSuccess() {
            final UnitGroup unitGroup = AdManager.instance.getUnitGroup(adUnitId);
            if (unitGroup == null) {
                if (listener != null) {
                    listener.onAdFailedToLoad(new AdError2("No AdUnit found with adUnitId = " + adUnitId));
                }
                return;
            }

            if (unitGroup.units.isEmpty()) {
                if (listener != null) {
                    listener.onAdFailedToLoad(new AdError2("AdUnit empty with adUnitId = " + adUnitId));
                }
                return;
            }

            // Copies the group's units so removing tried entries never shrinks the unit group
            // itself; with units A, B, C the copy becomes B, C after the first attempt.
            adNetworks = new ArrayList(unitGroup.units);
            loadNextAdapter();
        }

        @Override
        public void onInitializeFail() {
            if (listener != null) {
                listener.onAdFailedToLoad(new AdError2("MediationAd onInitializeFail!"));
            }
        }

        // Tries the next configured network; reports a failure once every network has been tried.
        public void loadNextAdapter() {
            // The previous network's adapter is destroyed before the next is created, so a failed
            // attempt does not stay alive alongside its successor.
            if (adapter != null) {
                adapter.destroy();
            }
            adapter = null;

            if (adNetworks == null || adNetworks.isEmpty()) {
                if (listener != null) {
                    listener.onAdFailedToLoad(new AdError2("[AppOpenAd] Load all AdNetwork but not found Ad."));
                }
                return;
            }

            // Entries are taken from the front, so networks run in config order, and each call
            // removes one, so the recursion ends within as many calls as there were entries. For
            // A, B where A has no adapter, A is logged and skipped and B is loaded; if B then
            // fails, the empty list produces the final failure.
            NetworkConfig config = (NetworkConfig) adNetworks.remove(0);
            adapter = AdNetworks.createAdapter(config.networkId);
            if (adapter == null) {
                Log.w("MediationAd", "[AppOpenAd] Not found Adapter for network = " + AdNetworks.displayName(config.networkId));
                loadNextAdapter();
                return;
            }

            Log.w("MediationAd", "[AppOpenAd] Start load ad for network = " + AdNetworks.displayName(config.networkId));
            adapter.loadAppOpenAd(new InterstitialLoaderParams(context, config.adUnitId), this);
        }

        @Override
        public void onLoadFailed(@NonNull AdError2 adError) {
            Log.w("MediationAd", "[AppOpenAd] Load Ad Fail " + adError.message);
            // An adapter failure goes back into the waterfall rather than to the listener; only
            // the exhausted-list case reaches the caller.
            loadNextAdapter();
        }

        @NonNull
        @Override
        public Object onSuccess(@NonNull Object object) {
            AppOpenResponse response = (AppOpenResponse) object;

            Log.w("MediationAd", "[AppOpenAd] Load Ad Success!!!");

            AppOpenAd ad = new AppOpenAd(response);
            // Hands the loaded ad over on the main thread.
            handler.post(() -> {
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            });

            // Returns the same AppOpenAd instance that was posted to the listener.
            return ad;
        }
    }
}
