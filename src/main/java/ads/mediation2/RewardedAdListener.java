/*
 * Covers both loading and showing of rewarded ads. RewardedAdLoader walks a mediation unit's
 * network configs in order, asking each adapter for a rewarded ad and moving on when one fails,
 * cancelling the previous adapter each time. On success it wraps the loaded RewardedAd2 in a
 * RewardedAdListener, returns that wrapper to the adapter and posts it to the caller's
 * RewardedLoadCallback on the main thread. The wrapper then acts as the show callback, relaying
 * open, close, error, impression and click events to its listener field and recording an earned
 * reward through its adapter field.
 */
package ads.mediation2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import ads.adapter.AdapterBase;
import ads.config.InterstitialAdConfig;
import errors.AdError2;
import events.PaidEventAdapter;
import listeners.AdEventsListener;
import listeners.RewardedLoadCallback;
import callbacks.AdLoadCallback;
import callbacks.AdShowCallback;
import ads.manager.AdManager;
import ads.mediation.AdNetworks;
import ads.mediation.NetworkConfig;
import ads.mediation.UnitGroup;
import ads.model.RewardedAd2;

import java.util.ArrayList;

public final class RewardedAdListener implements AdShowCallback {

    public final RewardedAd2 ad;
    /**
     * Assigned from outside this class; while it is null an earned reward is not recorded.
     */
    public PaidEventAdapter adapter;
    /**
     * Assigned from outside this class; each relay below is skipped while it is null, so events
     * that arrive before it is set are lost.
     */
    public AdEventsListener listener;

    public RewardedAdListener(RewardedAd2 ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    ////for showAd
    @Override
    public void onAdError(@NonNull AdError2 adError) {
        if (listener != null) {
            listener.onAdError(adError);
        }
    }

    @Override
    public void onAdOpened() {
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    /**
     * The reward is not passed to listener; it only sets adapter.lambdas.element to true.
     */
    @Override
    public void onUserEarnedReward() {
        if (adapter != null) {
            adapter.lambdas.element = true;
        }
    }

    /**
     * Video completion is ignored.
     */
    @Override
    public void onVideoComplete() {}

    @Override
    public void reportAdImpression() {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void reportAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public static final class RewardedAdLoader implements AdManager.AdEventListener, AdLoadCallback {

        /**
         * Bound to the main looper so onSuccess delivers the result on the UI thread whichever
         * thread the adapter calls back on. The failure paths below are not posted and call the
         * listener on the current thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final Context context;
        public final String adUnitId;
        public final RewardedLoadCallback listener;

        public AdapterBase adapter;
        public ArrayList adapters;

        public RewardedAdLoader(Context context, String adUnitId, RewardedLoadCallback listener) {
            this.context = context;
            this.adUnitId = adUnitId;
            this.listener = listener;
        }

        @Override
        public void onInitializeSuccess() {
            //start load
            UnitGroup unitGroup = AdManager.instance.getUnitGroup(adUnitId);
            if (unitGroup == null) {
                if (listener != null) {
                    listener.onAdFailedToLoad(new AdError2("No AdUnit found with adUnitId = "+adUnitId));
                }
            } else {
                if (unitGroup.units.isEmpty()) {
                    if (listener != null) {
                        AdError2 adError = new AdError2("AdUnit empty with adUnitId = " + adUnitId);
                        listener.onAdFailedToLoad(adError);
                    }
                } else {
                    // Copied so that popping configs leaves unitGroup.units unchanged.
                    adapters = new ArrayList(unitGroup.units);
                    loadNextAdapter();
                }
            }
        }

        /**
         * Same walk as the native loader: cancel the previous adapter, pop the first config,
         * recurse past networks with no adapter, and report the "Load all AdNetwork" error once
         * none remain.
         */
        public void loadNextAdapter() {
            if (adapter != null) {
                adapter.cancel(); //cancel loadads
            }
            adapter = null;
            if ((adapters != null)
                && (!adapters.isEmpty())) {
                NetworkConfig config = (NetworkConfig) adapters.remove(0);
                adapter = AdNetworks.createAdapter(config.networkId);
                if (adapter == null) {
                    //skip network without adapter
                    Log.w("MediationAd", "[RewardedAd] Not found Adapter for network = " + AdNetworks.displayName(config.networkId));
                    loadNextAdapter();
                } else {
                    Log.w("MediationAd", "[RewardedAd] Start load ad for network = " + AdNetworks.displayName(config.networkId));
                    // Each network is asked with an InterstitialAdConfig built from the context
                    // and that network's own unit id, not this loader's adUnitId.
                    adapter.loadRewardedAd(new InterstitialAdConfig(context, config.adUnitId), this);
                }
            } else {
                //END case when no ad could be loaded
                if (listener != null) {
                    AdError2 adError = new AdError2("[RewardedAd] Load all AdNetwork but not found Ad.");
                    listener.onAdFailedToLoad(adError);
                }
            }
        }

        @Override
        public void onLoadFailed(@NonNull AdError2 error) {
            Log.w("MediationAd", "[RewardedAd] Load Ad Fail "+error.message);
            loadNextAdapter();
        }

        @Override
        public void onInitializeFail() {
            if (listener != null) {
                listener.onAdFailedToLoad(new AdError2("MediationAd onInitializeFail!"));
            }
        }

        @NonNull
        @Override
        public Object onSuccess(@NonNull final Object obj) {
            // The result must be a RewardedAd2 or the cast throws.
            RewardedAd2 rewardedAd = (RewardedAd2) obj;

            //deliver the loaded ad on the main thread
            Log.w("MediationAd", "[RewardedAd] Load Ad Success!!!");
            // One wrapper instance reaches both the adapter, through the return value, and the
            // listener. The adapter gets it first, because the posted runnable only runs later on
            // the main thread.
            final RewardedAdListener singleAdListener = new RewardedAdListener(rewardedAd);
            handler.post(() -> {
				if (listener != null) {
					listener.onAdLoaded(singleAdListener);
				}
			});
            return singleAdListener;
        }


    }


}
