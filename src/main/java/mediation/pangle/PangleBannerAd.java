/*
 * Wraps one Pangle banner for the host. onAdLoaded stores the ad, routes its events to this object
 * and caches its view before telling the host. The listener returned by onSuccess then gets click,
 * impression and close reports, and destroy unhooks and releases the banner.
 */
package mediation.pangle;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;

import errors.AdError2;
import ads.config.RewardedLoaderParams;
import callbacks.AdLoadCallback;
import callbacks.BannerAdapterListener;
import ads.model.BannerAd;
public final class PangleBannerAd implements BannerAd,
        PAGBannerAdInteractionListener,
        PAGBannerAdLoadListener {

    public final AdLoadCallback<BannerAd, BannerAdapterListener> loadCallback;

    public PAGBannerAd bannerAd;
    public View bannerView;
    public BannerAdapterListener adListener;

    public PangleBannerAd(RewardedLoaderParams loaderParams,
                          AdLoadCallback<BannerAd, BannerAdapterListener> callback) {
        this.loadCallback = callback;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        this.bannerAd = (PAGBannerAd) ad;
        this.bannerAd.setAdInteractionListener(this);
        this.bannerView = this.bannerAd.getBannerView();
        this.adListener = this.loadCallback.onSuccess(this);
    }

    @Override
    public final void onError(int code, String message) {
        // This message has no colon, so code 3 with "timeout" gives "[3] timeout".
        this.loadCallback.onFailure(new AdError2("[" + code + "] " + message));
    }

    @NonNull
    @Override
    public final View getView() {
        // Returns the view cached in onAdLoaded, the only place it is set.
        return this.bannerView;
    }

    @Override
    public final void destroy() {
        // A banner that never loaded leaves destroy with nothing to do. The interaction listener
        // is removed first, so the ad no longer points back at this object.
        if (this.bannerAd != null) {
            this.bannerAd.setAdInteractionListener(null);
            this.bannerAd.destroy();
        }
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
            // For a banner, Pangle's showed event is reported as an impression, not as an opened
            // ad.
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
