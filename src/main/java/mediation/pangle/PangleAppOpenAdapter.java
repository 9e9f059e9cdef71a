/*
 * Wraps one Pangle app-open ad for the host. Pangle reports the load to onAdLoaded or onError,
 * which forward it to the host's load callback. The listener returned by onSuccess then gets open,
 * click and close events once showAd has attached this object to the ad.
 */
package mediation.pangle;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;

import errors.AdError2;

import java.util.concurrent.atomic.AtomicBoolean;
import ads.config.InterstitialLoaderParams;
import callbacks.AdLoadCallback;
import callbacks.AppOpenAdapterListener;
import ads.model.AppOpenResponse;
public final class PangleAppOpenAdapter implements AppOpenResponse,
        PAGAppOpenAdLoadListener, PAGAppOpenAdInteractionListener {

    public final AdLoadCallback<AppOpenResponse, AppOpenAdapterListener> loadCallback;
    public final InterstitialLoaderParams loadParams;
    public final AtomicBoolean alreadyShown = new AtomicBoolean();

    public PAGAppOpenAd appOpenAd;
    public AppOpenAdapterListener adListener;

    public PangleAppOpenAdapter(InterstitialLoaderParams loadParams, AdLoadCallback<AppOpenResponse, AppOpenAdapterListener> callback) {
        this.loadParams = loadParams;
        this.loadCallback = callback;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // Each new load clears the shown flag, so the new ad can be displayed.
        this.alreadyShown.set(false);
        this.appOpenAd = (PAGAppOpenAd) ad;
        // The host's onSuccess returns the listener for later events, and until it is stored, the
        // event handlers below drop events.
        this.adListener = this.loadCallback.onSuccess(this);
    }

    @Override
    public final void onError(int code, String message) {
        // For example, code 3 with message "timeout" becomes "[3] : timeout".
        this.loadCallback.onFailure(new AdError2("[" + code + "] : " + message));
    }

    @Override
    public final void showAd(@NonNull Context context) {
        // getAndSet checks and marks in one atomic step, so only the first call passes. Because
        // the flag is set before the Activity check, a call with a non-Activity context also uses
        // up the single show.
        if (this.alreadyShown.getAndSet(true)) {
            AdError2 error = new AdError2("Pangle AppOpenAd already showed.");
            this.adListener.onShowFailed(error);
            return;
        }

        if (!(context instanceof Activity)) {
            AdError2 error = new AdError2("Pangle AppOpenAd requires an Activity context to show ad.");
            this.adListener.onShowFailed(error);
            return;
        }

        Activity activity = (Activity) context;
        this.appOpenAd.setAdInteractionListener(this);
        this.appOpenAd.show(activity);
    }

    @Override
    public final void onAdClicked() {
        if (this.adListener != null) {
            this.adListener.reportAdClicked();
        }
    }

    @Override
    public final void onAdShowed() {
        if (this.adListener != null) {
            this.adListener.onAdOpened();
        }
    }

    @Override
    public final void onAdDismissed() {
        if (this.adListener != null) {
            this.adListener.onAdClosed();
        }
    }
}
