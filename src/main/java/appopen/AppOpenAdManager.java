/*
 * Keeps one app-open ad loaded and acts when the app returns to the foreground. The constructor
 * registers the manager with a new lifecycle observer, and onAppForeground posts a main-thread
 * task unless an ad's own activity is showing. loadAd fills loadedAd and loadedTime for
 * isAdAvailable, and AppOpenShowCallback clears loadedAd after a show and reloads.
 */
package appopen;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import listeners.AppOpenListener;
import errors.AdError2;
import lifecycle.AppLifecycleCallback;
import lifecycle.AppLifecycleObserver;
import ads.mediation2.AppOpenAd;
import app.task.AppOpenLoadRunnable;

public final class AppOpenAdManager implements AppLifecycleCallback {

	public static AppOpenAdManager instance;

	public AppOpenAdManager(Application application) {
		this.application = application;
		this.adUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
		// Receive app lifecycle events
		new AppLifecycleObserver(application).callback = this;
	}

	/**
	 * The age test is strict: an ad loaded at time t still counts at t + 14,399,999 ms but not at
	 * t + 14,400,000 ms.
	 */
	public final boolean isAdAvailable() {
		// Age is measured with the same System.currentTimeMillis() clock that stamps loadedTime; the limit is 3600 *
		// 1000 * 4 = 14,400,000.
		return loadedAd != null
				&& (System.currentTimeMillis() - loadedTime) < (3600L * 1000 * 4)
				&& adsEnabled;
	}

	/**
	 * Back in the foreground, the show step runs: it shows a loaded ad, or starts a load for the next
	 * time. An ad's own screen coming back brings no other ad.
	 */
	@Override
	public final void onAppForeground(Activity activity) {
		if (!isAdActivity(activity)) {
			// Posting to the main-looper handler runs the show step on the UI thread after this
			// callback returns.
			handler.post(new AppOpenLoadRunnable(this, activity, 4));
		}
	}

	public final boolean isAdActivity(Activity activity) {
		String clsName = activity.getClass().getName();

		for (String prefix : adPackagePrefixes) {
			if (clsName.startsWith(prefix)) return true;
		}
		return false;
	}


	public final void loadAd() {
		// Returns early while a request is pending, while a fresh ad is held, or when ads are off.
		// isLoading is set before the request so repeated calls don't start a second one.
		if (isLoading || isAdAvailable() || !adsEnabled) return;

		isLoading = true;

		AppOpenAd.load(application, adUnitId, new AppOpenListener() {

			@Override
			public final void onAdFailedToLoad(@NonNull AdError2 ignore) {
				// Clearing the flag lets a later loadAd call retry.
				isLoading = false;
				Log.d(TAG, "onAppOpenAdFailedToLoad");
			}

			@Override
			public final void onAdLoaded(@NonNull Object appOpenAd) {
				AppOpenAd ad = (AppOpenAd) appOpenAd;

				AppOpenAdManager.this.loadedAd = ad;
				isLoading = false;
				// Stamping the time here starts the four-hour window when the ad arrives.
				loadedTime = System.currentTimeMillis();
				Log.d(TAG, "onAppOpenAdLoaded: " + ad.getClass().getSimpleName());
			}
		});
	}

	public static final String TAG = "AppOpenAdManager";

	public static final String[] adPackagePrefixes = {
			"com.android.library.admatrix",
			"com.google.android.gms.ads",
			"com.facebook.ads",
			"com.applovin.",
			"com.fenreria.sdk.rewardedvideo",
			"com.mbridge.msdk",
			"com.ironsource.sdk",
			"com.bytedance.sdk.openadsdk.activity",
	};


	public final Application application;
	public final String adUnitId;

	public AppOpenAd loadedAd = null;
	public boolean isLoading = false;
	public boolean isShowing = false;
	public long loadedTime = 0;

	public Handler handler = new Handler(Looper.getMainLooper());

	public boolean adsEnabled = true;
}
