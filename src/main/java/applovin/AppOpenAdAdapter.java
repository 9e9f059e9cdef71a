/*
 * Connects an AppLovin MAX app-open ad to the app's own load and display callbacks. MAX calls the
 * MaxAdListener methods. A successful load passes this adapter to loadCallback.onSuccess and keeps
 * the listener it returns. Later display, click and close events go to that listener. A failed
 * load goes to loadCallback.onFailure, so adListener stays null and the event methods skip
 * forwarding. showAd checks appOpenAd.isReady before asking MAX to show the ad.
 */
package applovin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

import ads.config.InterstitialLoaderParams;
import errors.AdError2;
import callbacks.AdLoadCallback;
import callbacks.AppOpenAdapterListener;
import ads.model.AppOpenResponse;
public final class AppOpenAdAdapter implements AppOpenResponse, MaxAdListener {
    public AppOpenAdAdapter(AppLovinSdk appLovinSdk,
                     InterstitialLoaderParams interstitialLoaderParams,
                     AdLoadCallback<AppOpenResponse, AppOpenAdapterListener>
                             loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // The MAX error becomes "[code] : message"; a code of 5 with message "x" yields "[5] : x".
        loadCallback.onFailure(new AdError2(
                "[" +
                        error.getCode() +
                        "] : " +
                        error.getMessage()));
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Display failures are reported only after a load has succeeded and supplied a listener.
        if (adListener != null) {
            AdError2 adError = new AdError2("[" + error.getCode() + "] : " + error.getMessage());
            adListener.onAdFailedToShow(adError);
        }

    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // The returned listener receives every later event for this ad.
        adListener = loadCallback.onSuccess(this);
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        if (adListener != null) {
            adListener.reportAdClicked();
        }
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }

    @Override
    public final void showAd(@NonNull Context context) {
        // If MAX reports the ad not ready, the failure goes to the listener and showAd returns
        // without showing anything.
        if (!appOpenAd.isReady()) {
            AdError2 adError = new AdError2("AppLovin InterstitialAd not Ready.");
            adListener.onAdFailedToShow(adError);
            return;
        }
        appOpenAd.showAd();
    }

    /**
     * Gets load outcomes: onSuccess from onAdLoaded and onFailure from onAdLoadFailed.
     */
    public final AdLoadCallback<AppOpenResponse, AppOpenAdapterListener> loadCallback;
    public MaxAppOpenAd appOpenAd;
    public AppOpenAdapterListener adListener;
}
