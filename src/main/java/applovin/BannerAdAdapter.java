/*
 * Adapts an AppLovin MAX banner view to the app's BannerAd interface and listener. MAX drives it
 * through MaxAdViewAdListener. A successful load passes this adapter to loadCallback.onSuccess and
 * keeps the returned listener, which then receives impression, open, click and close events. A
 * failed load goes to loadCallback.onFailure. getView exposes container, and destroy detaches and
 * releases adView.
 */
package applovin;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;

import ads.config.RewardedLoaderParams;
import errors.AdError2;
import callbacks.AdLoadCallback;
import callbacks.BannerAdapterListener;
import ads.model.BannerAd;
public final class BannerAdAdapter implements BannerAd, MaxAdViewAdListener {
    public BannerAdAdapter(AppLovinSdk sdk,
                    RewardedLoaderParams params,
                    AdLoadCallback<BannerAd, BannerAdapterListener> loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // Here the bracketed part is the ad unit id, not the error code, giving "[id] : message".
        loadCallback.onFailure(new AdError2("[" + adUnitId + "] : " + error.getMessage()));
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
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
        // A display counts as both an impression and an open, reported in that order.
        if (adListener != null) {
            adListener.reportAdImpression();
            adListener.onAdOpened();
        }
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {

    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {

    }

    @NonNull
    @Override
    public final View getView() {
        // The host receives container, not adView, as the banner's view.
        return container;
    }

    @Override
    public final void destroy() {
        // When adView is null, destroy does nothing. Otherwise the listener is cleared before
        // destroying, so MAX callbacks stop reaching this adapter.
        if (adView != null) {
            adView.setListener(null);
            adView.destroy();
        }
    }

    public final AdLoadCallback<BannerAd, BannerAdapterListener> loadCallback;
    public FrameLayout container;
    public MaxAdView adView;
    public BannerAdapterListener adListener;
}
