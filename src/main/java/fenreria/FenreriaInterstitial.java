/*
 * Holds a loaded interstitial and the listener for its show events. The ad and callback fields are
 * public and are not set here, so other code must assign them. showAd plays the ad only when one
 * is present and reports ready, otherwise it sends a show failure to the listener, or does nothing
 * if none is set.
 */
package fenreria;

import android.content.Context;

import androidx.annotation.NonNull;

import ads.config.OfferwallLoaderParams;
import ads.interstitial.InterstitialAd;

import errors.AdError2;

import callbacks.AdLoadCallback;
import callbacks.InterstitialAdapterListener;

import ads.model.InterstitialResponse;

public final class FenreriaInterstitial implements InterstitialResponse {

    public final AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> loadCallback;
    public InterstitialAdapterListener callback;
    public InterstitialAd ad;

    public FenreriaInterstitial(OfferwallLoaderParams params, AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void showAd(@NonNull Context activity) {
        // When the ad is missing or not ready, control falls to the failure branch instead of
        // calling show.
        if (ad != null && ad.isReady()) {
            ad.show();
        } else if (callback != null) {
            callback.onShowFailed(new AdError2("FenreriaInterstitialAd not ready can't show!"));
        }
    }
}
