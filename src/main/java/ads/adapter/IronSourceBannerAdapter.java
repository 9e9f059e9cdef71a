/*
 * Adapts a LevelPlay banner to the BannerAd interface by acting as its SDK banner listener. When
 * the SDK reports a load, the adapter hands itself to the loader's onSuccess and keeps the
 * returned BannerAdapterListener. Later click, present, dismiss and leave-application events are
 * forwarded to that listener. A load failure goes to the loader's onFailure instead, with the
 * error code in brackets before the message. Each forwarder checks the stored callback for null,
 * so events that arrive before a successful load are dropped. destroy releases the banner through
 * IronSource only when a layout has been set.
 */
package ads.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import errors.AdError2;
import callbacks.AdLoadCallback;
import callbacks.BannerAdapterListener;
import ads.config.RewardedLoaderParams;
import ads.model.BannerAd;
/**
 * An adapter that wraps an IronSource banner ad into the {@link BannerAd} interface.
 */
public final class IronSourceBannerAdapter implements BannerAd, LevelPlayBannerListener {

    public final AdLoadCallback<BannerAd, BannerAdapterListener> loader;

    public FrameLayout container;
    public IronSourceBannerLayout bannerLayout;
    public BannerAdapterListener bannerCallback;

    public IronSourceBannerAdapter(
            RewardedLoaderParams params,
            AdLoadCallback<BannerAd, BannerAdapterListener> loader
    ) {
        this.loader = loader;
    }

    @NonNull
    @Override
    public View getView() {
        return container;
    }

    @Override
    public void destroy() {
        if (bannerLayout != null) {
            // The SDK listener is cleared before the banner is destroyed, so no further events
            // reach this adapter during or after teardown.
            bannerLayout.setLevelPlayBannerListener(null);
            bannerLayout.destroyDrawingCache();
            IronSource.destroyBanner(bannerLayout);
        }
    }

    @Override
    public void onAdLoaded(AdInfo adInfo) {
        // The listener returned by the loader becomes bannerCallback, and until this runs every
        // event forwarder below does nothing.
        bannerCallback = loader.onSuccess(this);
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
        // There is no separator after the bracket, so code 5 with message "x" becomes "[5]x".
        loader.onFailure(new AdError2("[" + error.getErrorCode() + "]" + error.getErrorMessage()));
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        if (bannerCallback != null)
            bannerCallback.reportAdClicked();
    }

    @Override
    public void onAdScreenPresented(AdInfo adInfo) {
        if (bannerCallback != null) {
            // A presented screen is reported as opened first and then as an impression.
            bannerCallback.onAdOpened();
            bannerCallback.reportAdImpression();
        }
    }

    @Override
    public void onAdScreenDismissed(AdInfo adInfo) {
        if (bannerCallback != null)
            bannerCallback.onAdClosed();
    }

    @Override
    public void onAdLeftApplication(AdInfo adInfo) {
        if (bannerCallback != null)
            bannerCallback.onAdLeftApplication();
    }
}
