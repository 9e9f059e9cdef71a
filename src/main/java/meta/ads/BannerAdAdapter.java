/*
 * Bridges a Meta Audience Network banner into the app's BannerAd type by listening to the AdView's
 * load, error, click and impression events. A successful load hands this adapter to the load
 * callback and keeps the listener it returns, which then gets click and impression reports. The
 * adView field is public and never assigned in this class; getView returns it and destroy releases
 * it when present.
 */
package meta.ads;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import errors.AdError2;

import callbacks.AdLoadCallback;
import callbacks.BannerAdapterListener;

import ads.config.RewardedLoaderParams;
import ads.model.BannerAd;
public final class BannerAdAdapter implements BannerAd, AdListener {

    public final AdLoadCallback<BannerAd, BannerAdapterListener> callback;
    public AdView adView;

    public BannerAdAdapter(RewardedLoaderParams adConfig, AdLoadCallback<BannerAd, BannerAdapterListener> callback) {
        this.callback = callback;
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
    }

    public BannerAdapterListener loadedAd;

    @Override
    public void onAdLoaded(Ad ad) {
        // The listener stays null until this runs, so clicks or impressions before a successful
        // load are dropped.
        loadedAd = callback.onSuccess(this);
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (loadedAd != null) {
            // One SDK click is reported as a click, an open and leaving the app, in that order.
            loadedAd.reportAdClicked();
            loadedAd.onAdOpened();
            loadedAd.onAdLeftApplication();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Error text has the form "[code] : message"; e.g. code 5 with message "x" gives "[5] :
        // x".
        AdError2 error = new AdError2("[" + adError.getErrorCode() + "] : " + adError.getErrorMessage());

        callback.onError(error);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (loadedAd != null) {
            loadedAd.reportAdImpression();
        }
    }

    @NonNull
    @Override
    public View getView() {
        return adView;
    }
}
