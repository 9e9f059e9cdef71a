package app.task;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;

import java.util.ArrayList;

import adcore.LoadError;
import analytics.EventHandler;
import appopen.AppOpenAdManager;
import appopen.AppOpenShowCallback;
import appopenads.LoadedAppOpenAd;
import audio.AudioListener;
import common.ShowDispatcher;
import mediation.pangle.PangleAppOpenAdapter;
import ads.config.InterstitialLoaderParams;
import util.MathUtils;

/**
 * Two-argument type-dispatched runnable covering audio errors, event ends, app open showing and
 * Pangle app open loading.
 */
public final class AppOpenLoadRunnable implements Runnable {

    public final int type;

    public final Object first;

    public final Object second;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                RequestHolder owner = (RequestHolder) this.first;
                WatchAdsBaseBinding.Loader loader = owner.loader;

                new ArrayList<>(0);
                loader.onQuery();
                return;
            case 1:
                com.applovin.exoplayer2.b.g_2.a_2.g((com.applovin.exoplayer2.b.g_2.a_2) this.first, (String) this.second);
                return;
            case 2:
                AudioListener.AudioDispatcher audioDispatcher = (AudioListener.AudioDispatcher) this.first;
                Exception exception = (Exception) this.second;
                AudioListener audioListener = audioDispatcher.listener;
                int utilValue = MathUtils.value;
                audioListener.onError(exception);
                return;
            case 3:
                EventHandler.EventPair eventPair = (EventHandler.EventPair) this.first;
                ((EventHandler) this.second).handleEnd(eventPair.first, eventPair.second);
                return;
            case 4:
                AppOpenAdManager manager = (AppOpenAdManager) this.first;
                Activity activity = (Activity) this.second;
                ShowDispatcher dispatcher = new ShowDispatcher();
                // While an ad is on screen, a second show request is ignored.
                if (manager.isShowing) {
                    Log.d("AppOpenAdManager", "The app open ad is already showing.");
                    return;
                } else if (!manager.isAdAvailable()) {
                    // With no ad ready, this only starts a load and shows nothing; showing needs
                    // another run after the load.
                    Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                    manager.loadAd();
                    return;
                } else {
                    Log.d("AppOpenAdManager", "Will show ad.");
                    // isShowing is set before showAd so a run arriving during the show takes the
                    // early return.
                    manager.isShowing = true;
                    LoadedAppOpenAd appOpenAd = manager.loadedAd;
                    // The show callback is attached before showAd so no show event is missed.
                    appOpenAd.listener = new AppOpenShowCallback(manager, dispatcher);
                    appOpenAd.response.showAd(activity);
                    return;
                }
            default:
                InterstitialLoaderParams adLoader = (InterstitialLoaderParams) this.first;
                callbacks.AdLoadCallback listener = (callbacks.AdLoadCallback) this.second;
                PangleAppOpenAdapter pangleAppOpenAd = new PangleAppOpenAdapter(adLoader, listener);
                String codeId = (String) pangleAppOpenAd.loadParams.placementId;
                // A null or empty placement id fails through the load callback without calling
                // Pangle.
                if (TextUtils.isEmpty(codeId)) {
                    LoadError error = new LoadError("Failed to load AppOpenAd ad from Pangle. Missing or invalid Placement ID.");
                    pangleAppOpenAd.loadCallback.onFailure(error);
                    return;
                }
                PAGAppOpenRequest request = new PAGAppOpenRequest();
                request.setTimeout(5000);

                // The adapter itself receives Pangle's load result.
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
