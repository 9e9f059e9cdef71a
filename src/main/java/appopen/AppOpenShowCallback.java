/*
 * Handles show events for one app-open ad on behalf of AppOpenAdManager. A dismissal or a failed
 * show drops the manager's ad, clears isShowing and starts the next load, while the other events
 * only log or do nothing.
 */
package appopen;

import android.util.Log;

import androidx.annotation.NonNull;
import listeners.AdEventsListener;
import errors.AdError2;
import java.util.Objects;

public final class AppOpenShowCallback implements AdEventsListener {

	public AppOpenShowCallback(AppOpenAdManager manager, AppOpenShowListener callback) {
		this.manager = manager;
		this.listener = callback;
	}

	@Override
	public final void onAdDismissedFullScreenContent() {
		// loadedAd must be cleared before loadAd runs, because loadAd returns early while
		// isAdAvailable is true and would otherwise skip the reload.
		manager.loadedAd = null;
		manager.isShowing = false;
		Log.d(AppOpenAdManager.TAG, "onAdDismissedFullScreenContent.");
		Objects.requireNonNull(listener);
		manager.loadAd();
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(@NonNull AdError2 error) {
		manager.loadedAd = null;
		manager.isShowing = false;
		Log.d(AppOpenAdManager.TAG, "onAdFailedToShowFullScreenContent. " + error.message);
		Objects.requireNonNull(listener);
		manager.loadAd();
	}

	@Override
	public final void onAdShowedFullScreenContent() {
		Log.d(AppOpenAdManager.TAG, "onAdShowedFullScreenContent.");
	}

	@Override
	public final void onAdImpression() {

	}

	@Override
	public final void onAdClicked() {

	}

	public final AppOpenShowListener listener;
	public final AppOpenAdManager manager;
}
