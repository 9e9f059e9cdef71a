/*
 * Shows one loaded in-house rewarded ad and forwards its lifecycle to the show callback.
 * onAdLoaded stores the ad and the callback returned by onSuccess; showAd needs both, because it
 * dereferences rewardedAd and calls listener without a null check when the context is not an
 * Activity. showAd installs an event listener on the ad that relays each event to that callback.
 * It then registers that listener together with a completion callback under the ad's hash code and
 * starts the full-screen activity, and the reward comes back through AdShowCompletion.
 */
package ads.bridge;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.garterix.inhouse.activity.InHouseAdActivity;

import errors.AdError2;

import ads.callback.AdEventListener;
import ads.callback.AdShowable;
import ads.callback.ShowResultCallback;
import ads.config.InterstitialAdConfig;
import tracking.EventTracker;
import core.AdCallbackRegistry;
import callbacks.AdLoadCallback;
import callbacks.AdShowCallback;
import ads.model.RewardedAd2;
import layouttype.RewardedLayoutType;
import rewarded.RewardedAd;

final public class RewardedAdPresenter implements RewardedAd2, AdShowable {

    public final AdLoadCallback<RewardedAd2, AdShowCallback> callback;
    public RewardedAd rewardedAd;
    /**
     * Null until onAdLoaded; it is read at event time by the relaying listener and by
     * AdShowCompletion.
     */
    public AdShowCallback listener;

    /**
     * adConfig is not kept.
     */
    public RewardedAdPresenter(InterstitialAdConfig adConfig, AdLoadCallback<RewardedAd2, AdShowCallback> listener) {
        this.callback = listener;
    }

    // ==================== AdCallback Implementation ====================
    public void onAdLoaded(@NonNull Object o) {
        rewardedAd = (RewardedAd) o;
        listener = callback.onSuccess(this);
    }

    public void onAdFailed(@NonNull String s) {
        EventTracker.notifyLoadFailed(s, callback);
    }


    @Override
    public void showAd(@NonNull Context context) {
        // A context that is not an Activity fails the show at once, before anything is installed
        // on the ad.
        if (!(context instanceof Activity)) {
            AdError2 error = new AdError2("InHouse RewardedAd requires an Activity context to show ad.");
            listener.onAdFailedToShow(error);
            return;
        }
        Activity activity = (Activity) context;

        // Replaces any earlier event listener on the ad; each relay checks listener when the event
        // arrives instead of capturing it.
        rewardedAd.eventListener = new AdEventListener() {
            @Override
            public void onAdFailed(@NonNull String message) {
                if (listener != null) {
                    listener.onAdFailedToShow(new AdError2(message));
                }
            }

            @Override
            public void onAdOpened() {
                if (listener != null) {
                    listener.onAdOpened();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.reportAdClicked();
                }
            }

            @Override
            public void onAdImpression() {
                if (listener != null) {
                    listener.reportAdImpression();
                }
            }
        };
        ShowResultCallback showResultCallback = new AdShowCompletion(this);
        int orientation = activity.getResources().getConfiguration().orientation;
        // Portrait stays 1, any other orientation becomes 2
        int screenOrientation = 1;
        if (orientation != 1) {
            screenOrientation = 2;
        }
        // An empty video URL fails the show through the event listener just installed, so listener
        // gets onAdFailedToShow and no activity starts.
        if (rewardedAd.adData.videoUrl.isEmpty()) {
            AdEventListener eventListener = rewardedAd.eventListener;
            if (eventListener != null) {
                eventListener.onAdFailed("Ad don't have video");
            }
        } else {
            // The activity finds the callbacks again by the ad's hash code
            int hashCode = rewardedAd.hashCode();
            // Both callbacks share one key, so a second show of the same ad object overwrites the
            // first show's entries.
            AdCallbackRegistry.getInstance().putEventListener(hashCode, rewardedAd.eventListener);
            AdCallbackRegistry.getInstance().showResultCallbacks.put(hashCode, showResultCallback);
            // screenOrientation - 1 indexes RewardedLayoutType: portrait picks values()[0] and any
            // other orientation values()[1]; the constant's name is passed as a string.
            InHouseAdActivity.startInHouseAdWithAd(activity, 4, hashCode, rewardedAd.adData, RewardedLayoutType.values()[screenOrientation - 1].name());
        }
    }
}
