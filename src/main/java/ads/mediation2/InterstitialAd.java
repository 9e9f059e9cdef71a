/*
 * Loads an interstitial ad by trying mediation networks in configured order, then wraps the
 * winning response so it can be shown and its events forwarded. The static load rejects an empty
 * ad unit id through notifyError and otherwise queues an InterstitialLoader with AdManager. On
 * onInitializeSuccess, the loader copies the unit group's configs and walks them with
 * loadNextAdapter. A missing adapter or an onLoadFailed moves it to the next network. Every load
 * failure goes through notifyError on the current thread. Success posts an
 * InterstitialLoadedNotifier to the main looper, and the resulting InterstitialAd relays ad events
 * to its own listener field.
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
import callbacks.InterstitialAdapterListener;
import ads.manager.AdManager;
import errors.AdError2;
import listeners.AdEventsListener;
import listeners.InterstitialListener;
import ads.mediation.AdNetworks;
import ads.mediation.NetworkConfig;
import ads.mediation.UnitGroup;
import ads.config.OfferwallLoaderParams;
import ads.model.InterstitialResponse;
import java.util.ArrayList;

public final class InterstitialAd implements InterstitialAdapterListener {
    public final InterstitialResponse response;
    /**
     * Null until the caller assigns it; the forwarding methods below drop events while it is null.
     */
    public AdEventsListener listener;

    public InterstitialAd(InterstitialResponse response) {
        this.response = response;
    }

    public static void load(Context context, String adUnitId, InterstitialListener listener) {
        InterstitialLoader loader = new InterstitialLoader(context, adUnitId, listener);
        // Both null and "" count as empty here, so no loader is queued for either.
        if (TextUtils.isEmpty(loader.adUnitId)) {
            loader.notifyError(new AdError2("Please set adUnitId"));
        } else {
            AdManager.instance.enqueue(loader);
        }
    }

    public void show(Context context) {
        // Showing is left entirely to the network's response object, using the given context.
        response.showAd(context);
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
    public void onAdLeftApplication() {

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

    public static final class InterstitialLoader implements AdManager.AdEventListener, AdLoadCallback {
        public final Context context;
        public final String adUnitId;
        public final InterstitialListener listener;
        /**
         * Main-looper handler used only to post the loaded notification; errors from notifyError
         * are not posted.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        public AdapterBase adapter;
        public ArrayList adNetworks;

        public InterstitialLoader(Context context, String adUnitId, InterstitialListener listener) {
            this.context = context;
            this.adUnitId = adUnitId;
            this.listener = listener;
        }

        @Override
        public void onInitializeSuccess() {
            final UnitGroup unitGroup = AdManager.instance.getUnitGroup(adUnitId);
            if (unitGroup == null) {
                notifyError(new AdError2("No AdUnit found with adUnitId = " + adUnitId));
                return;
            }

            if (unitGroup.units.isEmpty()) {
                notifyError(new AdError2("AdUnit empty with adUnitId = " + adUnitId));
                return;
            }

            // Copies the units so that consuming entries from the front never changes the unit
            // group's list.
            adNetworks = new ArrayList(unitGroup.units);
            loadNextAdapter();
        }

        @Override
        public void onInitializeFail() {
            notifyError(new AdError2("MediationAd onInitializeFail!"));
        }

        // Tries the next configured network; reports a failure once every network has been tried.
        public void loadNextAdapter() {
            // Destroys the previous attempt's adapter before choosing the next network.
            if (adapter != null) {
                adapter.destroy();
            }
            adapter = null;

            if (adNetworks == null || adNetworks.isEmpty()) {
                notifyError(new AdError2("[InterstitialAd] Load all AdNetwork but not found Ad."));
                return;
            }

            // Entries are taken from the front, so priority follows config order. With A, B, C
            // where A has no adapter and B fails to load, A is skipped, B's adapter is destroyed
            // after its failure, and C is tried last.
            NetworkConfig config = (NetworkConfig) adNetworks.remove(0);
            adapter = AdNetworks.createAdapter(config.networkId);
            if (adapter == null) {
                Log.w("MediationAd", "[InterstitialAd] Not found Adapter for network = " + AdNetworks.displayName(config.networkId));
                loadNextAdapter();
                return;
            }

            Log.w("MediationAd", "[InterstitialAd] Start load ad for network = " + AdNetworks.displayName(config.networkId));
            adapter.loadInterstitialAd(new OfferwallLoaderParams(context, config.adUnitId), this);
        }

        @Override
        public void onLoadFailed(@NonNull AdError2 adError) {
            Log.w("MediationAd", "[InterstitialAd] Load Ad Fail " + adError.message);
            // Advances the waterfall rather than reporting; only an exhausted list reaches
            // notifyError.
            loadNextAdapter();
        }

        @NonNull
        @Override
        public Object onSuccess(@NonNull Object object) {
            InterstitialResponse response = (InterstitialResponse) object;

            Log.w("MediationAd", "[InterstitialAd] Load Ad Success!!!");

            InterstitialAd ad = new InterstitialAd(response);
            // The notifier reads loader.listener only when it runs on the main thread.
            handler.post(new InterstitialLoadedNotifier(this, ad));

            return ad;
        }

        /**
         * Single failure exit for the loader, keeping the null check in one place; it calls the
         * listener directly on the current thread.
         */
        public void notifyError(AdError2 error) {
            if (listener != null) {
                listener.onAdFailedToLoad(error);
            }
        }
    }
}
