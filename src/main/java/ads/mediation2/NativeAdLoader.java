/*
 * Loads one native ad for a mediation ad unit by trying the unit's configured networks one after
 * another. The static load call rejects an empty unit id at once and otherwise enqueues the loader
 * with AdManager. The onInitializeSuccess and onInitializeFail callbacks then start or abort the
 * work. Starting copies the unit group's network configs into adapters, and loadNextAdapter pops
 * them in order; onLoadFailed pulls the next config and onSuccess ends the chain by passing the
 * presenter to the listener.
 */
package ads.mediation2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import ads.adapter.AdapterBase;
import ads.config.NativeLoaderParams;
import errors.AdError2;
import listeners.NativeAdLoadListener;
import callbacks.AdHandle;
import callbacks.AdLoadCallback;
import ads.manager.AdManager;
import ads.mediation.AdNetworks;
import ads.mediation.NetworkConfig;
import ads.mediation.UnitGroup;
import ads.model.NativeAdPresenter;

import java.util.ArrayList;

public final class NativeAdLoader implements AdManager.AdEventListener, AdLoadCallback, AdHandle {

	public final Context context;
	public final String adUnitId;
	public final NativeAdLoadListener listener;

	//adapter is [NonNull] when loading
	public AdapterBase adapter;
	//remaining network configs to try, in order
	public ArrayList adapters;

	public NativeAdLoader(Context context, String adUnitId, NativeAdLoadListener loadListener) {
		this.context = context;
		this.adUnitId = adUnitId;
		this.listener = loadListener;
	}

	/**
	 * The loader is built before the id check but is only enqueued when the id is non-empty.
	 * TextUtils.isEmpty treats null and "" alike, so either one fails through the listener
	 * synchronously and nothing else happens.
	 */
	public static void load(Context context, String adUnitId, NativeAdLoadListener loadListener) {
		NativeAdLoader loader = new NativeAdLoader(context, adUnitId, loadListener);
		if (TextUtils.isEmpty(adUnitId)) {
			if (loadListener != null) {
				loadListener.onAdFailedToLoad(new AdError2("Please set adUnitId"));
			}
		} else {
			AdManager.instance.enqueue(loader);
		}
	}

	@Override
	public void onInitializeSuccess() {
		//start load
		UnitGroup unitGroup = AdManager.instance.getUnitGroup(adUnitId);
		if (unitGroup == null) {
			if (listener != null) {
				listener.onAdFailedToLoad(new AdError2("No AdUnit found with adUnitId = " + adUnitId));
			}
		} else {
			// A group with no units fails here with its own message instead of reaching the
			// empty-list branch of loadNextAdapter.
			if (unitGroup.units.isEmpty()) {
				if (listener != null) {
					AdError2 adError = new AdError2("AdUnit empty with adUnitId = " + adUnitId);
					listener.onAdFailedToLoad(adError);
				}
			} else {
				// Copied so that popping configs never changes the group's own units list; entries
				// are NetworkConfig objects held in a raw list, hence the cast on each remove.
				adapters = new ArrayList(unitGroup.units);
				loadNextAdapter();
			}
		}
	}

	/**
	 * Destroys the previous adapter, then takes the first remaining config. A network with no
	 * adapter is skipped by recursion, so the depth is at most the number of configs left.
	 * Example: configs [A, B, C], A has no adapter: A is dropped and B starts loading; if B calls
	 * onLoadFailed, B is destroyed and C starts; if C also fails, the list is empty and the
	 * listener gets the "Load all AdNetwork" error.
	 */
	public void loadNextAdapter() {
		if (adapter != null) {
			adapter.destroy();
		}
		adapter = null;
		if ((adapters != null)
				&& (!adapters.isEmpty())) {
			// remove(0) shrinks the list before the load starts, so a failure for this config
			// moves on to the next one rather than retrying it.
			NetworkConfig config = (NetworkConfig) adapters.remove(0);
			adapter = AdNetworks.createAdapter(config.networkId);
			if (adapter == null) {
				//skip network without adapter
				Log.w("MediationAd", "[NativeAdLoader] Not found Adapter for network = " + AdNetworks.displayName(config.networkId));
				loadNextAdapter();
			} else {
				Log.w("MediationAd", "[NativeAdLoader] Start load ad for network = " + AdNetworks.displayName(config.networkId));
				adapter.loadNativeAd(new NativeLoaderParams(context, config.adUnitId), this);
			}
		} else {
			//END case when no ad could be loaded
			if (listener != null) {
				AdError2 adError = new AdError2("[NativeAdLoader] Load all AdNetwork but not found Ad.");
				listener.onAdFailedToLoad(adError);
			}
		}
	}

	@Override
	public void onAdOpened() {}
	@Override
	public void onAdClosed() {}
	@Override
	public void onVideoMute() {}
	@Override
	public void reportAdImpression() {}
	@Override
	public void reportAdClicked() {}

	/**
	 * Only logs and advances the chain; this error is never handed to the listener, which sees
	 * just the final "Load all AdNetwork" error.
	 */
	@Override
	public void onLoadFailed(@NonNull AdError2 error) {
		Log.w("MediationAd", "[NativeAdLoader] Load Ad Fail "+error.message);
		loadNextAdapter();
	}

	@Override
	public void onInitializeFail() {
		if (listener != null) {
			AdError2 adError = new AdError2("MediationAd onInitializeFail!");
			listener.onAdFailedToLoad(adError);
		}
	}

	@NonNull
	@Override
	public Object onSuccess(@NonNull Object object) {
		// The result must be a NativeAdPresenter or the cast throws. The winning adapter stays in
		// the adapter field and is not destroyed here.
		NativeAdPresenter presenter = (NativeAdPresenter) object;

		// Call onAdLoaded
		Log.w("MediationAd", "[NativeAdLoader] Load Ad Success!!!");
		if (listener != null) {
			listener.onAdLoaded(presenter);
		}
		// Returns the loader itself, which also serves as the AdHandle for the loaded ad.
		return this;
	}

}
