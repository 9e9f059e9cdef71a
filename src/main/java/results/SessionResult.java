package results;

import android.text.TextUtils;

import ads.config.OfferwallLoaderParams;
import ads.interstitial.InterstitialAd;
import callbacks.AdLoadCallback;
import fenreria.FenreriaInterstitial;
import tracking.EventTracker;

/**
 * The Fenreria adapter's interstitial load, run once the SDK has started: kind 2 loads a Fenreria
 * interstitial (the one kind the adapter asks for).
 */
public final class SessionResult implements Runnable {
    public final OfferwallLoaderParams params;
    public final AdLoadCallback callback;
    public final int kind;

    public SessionResult(OfferwallLoaderParams params, AdLoadCallback callback, int kind) {
        this.kind = kind;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 2: {
                FenreriaInterstitial interstitialAd = new FenreriaInterstitial(this.params, this.callback);
                String adUnitId = (String) this.params.adUnitId;
                // A null or empty ad unit id reports a load failure through the callback and starts
                // no request.
                if (TextUtils.isEmpty(adUnitId)) {
                    EventTracker.reportLoadFailure("Failed to request ad. Ad Unit Id is null or empty.", this.callback);
                } else {
                    // The listener is set before load so that load results reach interstitialAd.
                    interstitialAd.ad = new InterstitialAd(adUnitId);
                    interstitialAd.ad.loader.listener = interstitialAd;
                    interstitialAd.ad.load();
                }
                break;
            }
        }
    }
}
