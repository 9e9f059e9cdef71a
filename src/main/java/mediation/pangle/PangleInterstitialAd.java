/*
 * Acts as both load listener and interaction listener for one Pangle interstitial. onAdLoaded
 * keeps the ad, clears the shown flag and passes this object to loadCallback.onSuccess, which
 * returns the listener for show-time events. onError reports a failure whose message joins code
 * and text. showAd allows a single show per load, guarded by an atomic flag, and needs an
 * Activity. It attaches this object as interaction listener just before showing, and click, show
 * and dismiss events are then forwarded to adListener.
 */
package mediation.pangle;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

import errors.AdError2;

import java.util.concurrent.atomic.AtomicBoolean;
import ads.config.OfferwallLoaderParams;
import callbacks.AdLoadCallback;
import callbacks.InterstitialAdapterListener;
import ads.model.InterstitialResponse;

/**
 * Loads and shows one Pangle interstitial. Each loaded ad can be shown at most once.
 */
public final class PangleInterstitialAd implements InterstitialResponse,
        PAGInterstitialAdLoadListener, PAGInterstitialAdInteractionListener {

    public final AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> loadCallback;
    public final OfferwallLoaderParams loadParams;
    public final AtomicBoolean alreadyShown = new AtomicBoolean();

    public PAGInterstitialAd interstitialAd;
    public InterstitialAdapterListener adListener;

    public PangleInterstitialAd(OfferwallLoaderParams loadParams, AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> callback) {
        this.loadParams = loadParams;
        this.loadCallback = callback;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The flag is cleared here, so a fresh load can be shown once again.
        this.alreadyShown.set(false);
        this.interstitialAd = (PAGInterstitialAd) ad;
        // onSuccess must return before showAd can report anything, since every show-time report
        // goes to the listener it returns.
        this.adListener = this.loadCallback.onSuccess(this);
    }

    @Override
    public final void onError(int code, String message) {
        // For example, code 3 with message "no ad" becomes "[3] : no ad".
        this.loadCallback.onFailure(new AdError2("[" + code + "] : " + message));
    }

    @Override
    public final void showAd(@NonNull Context context) {
        // getAndSet lets exactly one call see false, even under concurrent calls. The flag is set
        // before the Activity check, so a call with a non-Activity context also uses up the single
        // show.
        if (this.alreadyShown.getAndSet(true)) {
            this.adListener.onShowFailed(new AdError2("Pangle InterstitialAd already showed."));
            return;
        }

        if (!(context instanceof Activity)) {
            this.adListener.onShowFailed(new AdError2("Pangle InterstitialAd requires an Activity context to show ad."));
            return;
        }

        // The interaction listener is attached just before show, so the show's events reach this
        // object.
        this.interstitialAd.setAdInteractionListener(this);
        this.interstitialAd.show((Activity) context);
    }

    @Override
    public final void onAdClicked() {
        // The null checks cover interaction events that arrive while no listener has been stored.
        if (this.adListener != null) {
            this.adListener.reportAdClicked();
        }
    }

    @Override
    public final void onAdShowed() {
        if (this.adListener != null) {
            // The open is reported before the impression.
            this.adListener.onAdOpened();
            this.adListener.reportAdImpression();
        }
    }

    @Override
    public final void onAdDismissed() {
        if (this.adListener != null) {
            this.adListener.onAdClosed();
        }
    }
}
