/*
 * load queues an adapter, then either answers the queue at once when an ad is already ready or
 * asks the SDK to load. onAdReady and onAdLoadFailed take the whole queue under the lock and
 * answer each adapter after releasing it. Each result therefore serves every adapter queued before
 * it, and later adapters wait for the next result. Show events bypass the queue and go to the
 * listener field, which must be set before showing or they are dropped.
 */
package mediation;

import java.util.ArrayList;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import ads.adapter.IronSourceInterstitialAdapter;
import callbacks.InterstitialAdapterListener;
import errors.AdError2;

/**
 * IronSource has one interstitial and one listener for the whole app. This router is that
 * listener: a load result goes to every adapter waiting for it, show events to the ad being shown.
 */
public final class IronSourceInterstitialManager implements LevelPlayInterstitialListener {

    /**
     * Shared instance, so every adapter queues in the same list.
     */
    public static final IronSourceInterstitialManager instance = new IronSourceInterstitialManager();

    /** Adapters waiting for the current load. */
    public final ArrayList<IronSourceInterstitialAdapter> adapters = new ArrayList<>();
    public IronSourceInterstitialAdapter currentAd;
    /** Show events of the ad being shown go here. */
    public InterstitialAdapterListener listener;

    public void load(IronSourceInterstitialAdapter adapter) {
        // Adds under the same lock the result handlers drain with.
        synchronized (this) {
            adapters.add(adapter);
        }
        // A ready ad answers at once with null AdInfo. Otherwise each call asks the SDK to load
        // again, even while a load is running.
        if (IronSource.isInterstitialReady()) {
            onAdReady(null);
        } else {
            IronSource.loadInterstitial();
        }
    }

    public void setCurrentAd(IronSourceInterstitialAdapter ad) {
        currentAd = ad;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        ArrayList<IronSourceInterstitialAdapter> ready;
        synchronized (this) {
            // Snapshot and clear inside the lock, then call adapters outside it.
            ready = new ArrayList<>(adapters);
            adapters.clear();
        }
        for (IronSourceInterstitialAdapter adapter : ready) {
            // Null or callback-disabled adapters get no answer. The others store the show callback
            // that loader.onSuccess returns.
            if (adapter != null && !adapter.callbackDisabled) {
                adapter.adCallback = adapter.loader.onSuccess(adapter);
            }
        }
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
        ArrayList<IronSourceInterstitialAdapter> failed;
        synchronized (this) {
            failed = new ArrayList<>(adapters);
            adapters.clear();
        }
        for (IronSourceInterstitialAdapter adapter : failed) {
            if (adapter != null) {
                // Each adapter reports the failure itself, and callbackDisabled is not checked
                // here.
                adapter.reportLoadFailure(error);
            }
        }
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
        if (listener != null) {
            // A successful show is what counts as the impression.
            listener.reportAdImpression();
        }
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        if (listener != null) {
            // Code 7 with message "x" becomes "[7] : x".
            listener.onAdFailed(new AdError2("[" + error.getErrorCode() + "] : " + error.getErrorMessage()));
        }
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        if (listener != null) {
            listener.reportAdClicked();
        }
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
