/*
 * Loads an app wall ad through a waterfall of mediation networks and wraps the result so ad events
 * reach a listener the caller sets. AppWallLoader starts from its onInitializeSuccess callback,
 * copies the unit group's network configs and tries them in order through loadNextAdapter. It
 * skips networks with no adapter and advances on each onLoadFailed. Each failure path casts the
 * listener to AppWallCallbackWrapper and calls its callback's onFailed with no error detail; these
 * paths are a missing or empty unit group, initialization failure, or running out of networks. A
 * success wraps the response in an AppWallAd and posts an AppWallPostTask to the main thread.
 */
package ads.mediation2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import ads.adapter.AdapterBase;
import callbacks.AdLoadCallback;
import callbacks.AppWallAdapterListener;
import ads.manager.AdManager;
import errors.AdError2;
import listeners.AdEventsListener;
import listeners.AppWallListener;
import ads.mediation.AdNetworks;
import ads.mediation.NetworkConfig;
import ads.mediation.UnitGroup;
import params.AppWallLoaderParams;
import ads.model.AppWallResponse;
import runnables.AppWallPostTask;
import wrappers.AppWallCallbackWrapper;

import java.util.ArrayList;

public final class AppWallAd implements AppWallAdapterListener {
    public final AppWallResponse response;
    /**
     * Null until the caller assigns it; each forwarding method below drops events while it is
     * null.
     */
    public AdEventsListener listener;

    public AppWallAd(@NonNull AppWallResponse response) {
        this.response = response;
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

    public static final class AppWallLoader implements AdManager.AdEventListener, AdLoadCallback {
        public final Context context;
        public final String adUnitId;
        public final AppWallListener listener;
        /**
         * Main-looper handler used only for the success hand-off; failure callbacks run on the
         * thread that raised them.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        public AdapterBase adapter;
        public ArrayList adNetworks;

        public AppWallLoader(Context context, String adUnitId, AppWallListener listener) {
            this.context = context;
            this.adUnitId = adUnitId;
            this.listener = listener;
        }

        @Override
        public void onInitializeSuccess() {
            final UnitGroup unitGroup = AdManager.instance.getUnitGroup(adUnitId);
            if (unitGroup == null) {
                if (listener != null) {
                    // The listener is always the wrapper around an app wall callback.
                    ((AppWallCallbackWrapper) listener).callback.onFailed();
                }
                return;
            }

            if (unitGroup.units.isEmpty()) {
                if (listener != null) {
                    ((AppWallCallbackWrapper) listener).callback.onFailed();
                }
                return;
            }

            // A fresh copy, so consuming entries from the front leaves the unit group's own list
            // untouched.
            adNetworks = new ArrayList(unitGroup.units);
            loadNextAdapter();
        }

        @Override
        public void onInitializeFail() {
            if (listener != null) {
                ((AppWallCallbackWrapper) listener).callback.onFailed();
            }
        }

        // Tries the next configured network; reports a failure once every network has been tried.
        public void loadNextAdapter() {
            // Destroys the prior network's adapter before the next attempt, so only one adapter is
            // held at a time.
            if (adapter != null) {
                adapter.destroy();
            }
            adapter = null;

            if (adNetworks == null || adNetworks.isEmpty()) {
                if (listener != null) {
                    ((AppWallCallbackWrapper) listener).callback.onFailed();
                }
                return;
            }

            // Config order decides priority. With units X, Y, X is tried first; if its adapter is
            // missing or its load fails, Y follows, and once both are used up the wrapper's
            // onFailed runs.
            NetworkConfig config = (NetworkConfig) adNetworks.remove(0);
            adapter = AdNetworks.createAdapter(config.networkId);
            if (adapter == null) {
                Log.w("MediationAd", "[AppWallAd] Not found Adapter for network = " + AdNetworks.displayName(config.networkId));
                loadNextAdapter();
                return;
            }

            Log.w("MediationAd", "[AppWallAd] Start load ad for network = " + AdNetworks.displayName(config.networkId));
            adapter.loadAppWallAd(new AppWallLoaderParams(context, config.adUnitId), this);
        }

        @Override
        public void onLoadFailed(@NonNull AdError2 adError) {
            Log.w("MediationAd", "[AppWallAd] Load Ad Fail " + adError.message);
            // Moves on to the next network instead of reporting; the error message is only logged.
            loadNextAdapter();
        }

        @NonNull
        @Override
        public Object onSuccess(@NonNull Object object) {
            AppWallResponse response = (AppWallResponse) object;
            Log.w("MediationAd", "[AppWallAd] Load Ad Success!!!");
            AppWallAd ad = new AppWallAd(response);
            // Hands the loaded ad over on the main thread.
            handler.post(new AppWallPostTask(this, ad, 2));
            // Returns the same AppWallAd that the posted task carries.
            return ad;
        }
    }
}
