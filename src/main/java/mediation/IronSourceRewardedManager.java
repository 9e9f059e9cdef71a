/*
 * load queues an adapter, then serves the queue immediately when a video is available or starts an
 * SDK load. onAdReady and onAdLoadFailed empty the queue under the lock and answer the drained
 * adapters outside it. A result therefore reaches exactly the adapters queued before it. Show
 * events and the reward go only to the listener field, so nothing is reported while it is null.
 */
package mediation;

import java.util.ArrayList;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

import ads.adapter.IronSourceRewardedAdapter;
import callbacks.AdShowCallback;
import errors.AdError2;

/**
 * IronSource has one rewarded video and one listener for the whole app (loaded on request). This
 * router is that listener: a load result goes to every adapter waiting for it, show events and the
 * reward to the ad being shown.
 */
public final class IronSourceRewardedManager implements LevelPlayRewardedVideoManualListener {

    /**
     * Shared instance, so all rewarded adapters queue in one list.
     */
    public static final IronSourceRewardedManager instance = new IronSourceRewardedManager();

    /** Adapters waiting for the current load. */
    public final ArrayList<IronSourceRewardedAdapter> adapters = new ArrayList<>();
    public IronSourceRewardedAdapter currentAd;
    /** Show events of the ad being shown go here. */
    public AdShowCallback listener;

    public void load(IronSourceRewardedAdapter adapter) {
        // Queued under the lock the result handlers drain with.
        synchronized (this) {
            adapters.add(adapter);
        }
        // An available video answers the queue at once with null AdInfo.
        if (IronSource.isRewardedVideoAvailable()) {
            onAdReady(null);
        } else {
            IronSource.loadRewardedVideo();
        }
    }

    public void setCurrentAd(IronSourceRewardedAdapter ad) {
        currentAd = ad;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        ArrayList<IronSourceRewardedAdapter> ready;
        synchronized (this) {
            // Copy and clear inside the lock, then call the adapters outside it.
            ready = new ArrayList<>(adapters);
            adapters.clear();
        }
        for (IronSourceRewardedAdapter adapter : ready) {
            // Null or callback-disabled adapters are skipped. The others keep the show callback
            // that loader.onSuccess returns.
            if (adapter != null && !adapter.callbackDisabled) {
                adapter.adCallback = adapter.loader.onSuccess(adapter);
            }
        }
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
        ArrayList<IronSourceRewardedAdapter> failed;
        synchronized (this) {
            failed = new ArrayList<>(adapters);
            adapters.clear();
        }
        for (IronSourceRewardedAdapter adapter : failed) {
            // Failures go straight to each loader as "[code] : message", skipping
            // callback-disabled adapters.
            if (adapter != null && !adapter.callbackDisabled) {
                adapter.loader.onFailure(new AdError2("[" + error.getErrorCode() + "] : " + error.getErrorMessage()));
            }
        }
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
        if (listener != null) {
            listener.onAdOpened();
            // Opening reports both the open and the impression.
            listener.reportAdImpression();
        }
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        if (listener != null) {
            // Show failures use onAdError, which AdEventsListener routes to failed-to-show.
            listener.onAdError(new AdError2("[" + error.getErrorCode() + "] : " + error.getErrorMessage()));
        }
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
        if (listener != null) {
            listener.reportAdClicked();
        }
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        if (listener != null) {
            // Completion is reported before the earned reward.
            listener.onVideoComplete();
            listener.onUserEarnedReward();
        }
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
