/*
 * Adapts a banner ad from the ad SDK to the app's BannerAd contract. SDK listener callbacks arrive
 * on this object. A load success hands the adapter to the load callback and keeps the listener it
 * returns, and later impression, click, leave-app and close events are forwarded to that listener
 * once it is set. getView returns the container field, and destroy releases bannerView.
 */
package ad.mintegral;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

import tracking.EventTracker;
import callbacks.AdLoadCallback;
import callbacks.BannerAdapterListener;
import ads.config.RewardedLoaderParams;
import ads.model.BannerAd;
public final class BannerAdAdapter implements BannerAd, BannerAdListener {

    public final AdLoadCallback<BannerAd, BannerAdapterListener> loadCallback;
    public FrameLayout container;
    public MBBannerView bannerView;
    public BannerAdapterListener adCallback;

    public BannerAdAdapter(@NonNull RewardedLoaderParams params,
                           @NonNull AdLoadCallback<BannerAd, BannerAdapterListener> loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onLoadSuccessed(MBridgeIds mBridgeIds) {
        // The listener returned by onSuccess is stored here. Until this runs, the null checks in
        // the event methods drop every event.
        adCallback = loadCallback.onSuccess(this);
    }

    @Override
    public void onLoadFailed(MBridgeIds mBridgeIds, String s) {
        // Passes the SDK's failure text and the load callback to EventTracker. adCallback stays
        // unset, so later events are ignored.
        EventTracker.reportLoadFailure(s, loadCallback);
    }

    @Override
    public void onLogImpression(MBridgeIds mBridgeIds) {
        if (adCallback != null) {
            // One SDK impression is reported both as an open and as an impression.
            adCallback.onAdOpened();
            adCallback.reportAdImpression();
        }
    }

    @Override
    public void onClick(MBridgeIds mBridgeIds) {
        if (adCallback != null) {
            adCallback.reportAdClicked();
        }
    }

    @Override
    public void onLeaveApp(MBridgeIds mBridgeIds) {
        if (adCallback != null) {
            adCallback.onAdLeftApplication();
        }
    }

    @Override
    public void showFullScreen(MBridgeIds mBridgeIds) {
        
    }

    @Override
    public void closeFullScreen(MBridgeIds mBridgeIds) {
        
    }

    @Override
    public void onCloseBanner(MBridgeIds mBridgeIds) {
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @NonNull
    @Override
    public View getView() {
        return container;
    }

    @Override
    public void destroy() {
        if (bannerView != null) {
            // The listener is cleared before release so the SDK no longer calls back into this
            // adapter.
            bannerView.setBannerAdListener(null);
            bannerView.release();
        }
    }
}
