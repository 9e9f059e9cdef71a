/*
 * Performs one of two deferred ad actions chosen by type. Type 4 shows a loaded app open ad on the
 * given Activity, guarded by the manager's isShowing flag and its isAdAvailable() check; when no
 * ad is ready, it asks for a load instead. Any other type builds a Pangle app open adapter and
 * starts a load, failing at once through the adapter's load callback when the ad unit id is empty.
 */
package app.task;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;

import appopen.AppOpenAdManager;
import appopen.AppOpenShowCallback;
import common.ShowDispatcher;
import mediation.pangle.PangleAppOpenAdapter;
import ads.config.InterstitialLoaderParams;
import ads.mediation2.AppOpenAd;
import errors.AdError2;

/**
 * Two-argument type-dispatched runnable covering audio errors, event ends, app open showing and
 * Pangle app open loading.
 * Only the app open show and Pangle load steps are built here: the others need library internals (see
 * the README).
 */
public final class AppOpenLoadRunnable implements Runnable {

    /**
     * 4 selects the show branch; every other value runs the Pangle load branch.
     */
    public final int type;

    public final Object first;

    public final Object second;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 4:
                AppOpenAdManager manager = (AppOpenAdManager) this.first;
                Activity activity = (Activity) this.second;
                ShowDispatcher dispatcher = new ShowDispatcher();
                // isShowing is set to true before showAd, so a second run during the show returns
                // here.
                if (manager.isShowing) {
                    Log.d("AppOpenAdManager", "The app open ad is already showing.");
                    return;
                } else if (!manager.isAdAvailable()) {
                    Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                    // The load is only requested; this run returns without showing, and a later
                    // run can use the ad.
                    manager.loadAd();
                    return;
                } else {
                    Log.d("AppOpenAdManager", "Will show ad.");
                    manager.isShowing = true;
                    AppOpenAd appOpenAd = manager.loadedAd;
                    // The listener is attached before showAd, so show callbacks reach an
                    // AppOpenShowCallback built with this manager and a fresh ShowDispatcher.
                    appOpenAd.listener = new AppOpenShowCallback(manager, dispatcher);
                    appOpenAd.response.showAd(activity);
                    return;
                }
            default:
                InterstitialLoaderParams adLoader = (InterstitialLoaderParams) this.first;
                callbacks.AdLoadCallback listener = (callbacks.AdLoadCallback) this.second;
                PangleAppOpenAdapter pangleAppOpenAd = new PangleAppOpenAdapter(adLoader, listener);
                String codeId = pangleAppOpenAd.loadParams.adUnitId;
                // TextUtils.isEmpty treats null and "" alike, so either one reports the error and
                // sends no request.
                if (TextUtils.isEmpty(codeId)) {
                    AdError2 error = new AdError2("Failed to load AppOpenAd ad from Pangle. Missing or invalid Placement ID.");
                    pangleAppOpenAd.loadCallback.onFailure(error);
                    return;
                }
                PAGAppOpenRequest request = new PAGAppOpenRequest();
                request.setTimeout(5000);

                // The adapter itself is passed as the listener argument, so it receives the load
                // outcome.
                PAGAppOpenAd.loadAd(codeId, request, pangleAppOpenAd);
                return;
        }
    }

    public AppOpenLoadRunnable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
