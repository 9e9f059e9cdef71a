/*
 * Adapts a LevelPlay interstitial to InterstitialResponse. reportLoadFailure passes an SDK error
 * to the loader unless callbackDisabled is set. showAd first gives this adapter and its adCallback
 * to the shared IronSourceInterstitialManager singleton, then asks IronSource to show the
 * interstitial for the configured ad unit id.
 */
package ads.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import errors.AdError2;
import callbacks.AdLoadCallback;
import callbacks.InterstitialAdapterListener;
import ads.config.OfferwallLoaderParams;
import ads.model.InterstitialResponse;
import mediation.IronSourceInterstitialManager;

/**
 * An adapter that wraps an IronSource interstitial ad into the {@link InterstitialResponse} interface.
 */
public final class IronSourceInterstitialAdapter
        implements InterstitialResponse {

    public final OfferwallLoaderParams config;
    public final AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> loader;

    public InterstitialAdapterListener adCallback;

    public boolean callbackDisabled = false;

    public IronSourceInterstitialAdapter(
            OfferwallLoaderParams params,
            AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> loader
    ) {
        config = params;
        this.loader = loader;
    }

    public void reportLoadFailure(IronSourceError e) {
        // While callbackDisabled is true the failure is swallowed and the loader hears nothing.
        if (callbackDisabled)
            return;

        // The format differs from the banner adapter: code 5 with message "x" gives "[5] : x".
        loader.onFailure(new AdError2("[" + e.getErrorCode() + "] : " + e.getErrorMessage()));
    }

    @Override
    public void showAd(@NonNull Context context) {
        // Both assignments come before showInterstitial, so the manager already holds this ad and
        // its callback when the show starts.
        IronSourceInterstitialManager.instance.setCurrentAd(this);
        IronSourceInterstitialManager.instance.listener = adCallback;
        // adUnitId is cast to String, and a value of any other type throws ClassCastException
        // here.
        IronSource.showInterstitial((String) config.adUnitId);
    }
}
