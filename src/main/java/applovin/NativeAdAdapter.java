/*
 * Loads an AppLovin MAX native ad and renders it into a NativeAdLayout supplied by the app.
 * requestAd validates the ad unit id, tears down any previous loader and ad, then creates a new
 * MaxNativeAdLoader with this adapter as its listener. On success, the MaxAd is kept in nativeAd
 * and this presenter is passed to loadCallback.onSuccess. The handle it returns receives click
 * reports. renderView depends on adLoader and nativeAd from a completed load, since it hands both
 * to MAX's render step.
 */
package applovin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;

import ads.config.NativeLoaderParams;
import errors.AdError2;
import callbacks.AdHandle;
import callbacks.AdLoadCallback;
import ads.model.NativeAdPresenter;
import nativead.NativeAdLayout;
public final class NativeAdAdapter extends MaxNativeAdListener implements NativeAdPresenter {
    public NativeAdAdapter(AppLovinSdk appLovinSdk, NativeLoaderParams dataHolder, AdLoadCallback<NativeAdPresenter, AdHandle> loadCallback) {
        this.sdk = appLovinSdk;
        this.params = dataHolder;
        this.loadCallback = loadCallback;
    }

    @Override
    public final View renderView(NativeAdLayout nativeAdLayout) {
        // Detaches rootView from any current parent, because an Android view can have only one
        // parent and the MAX native view built from it takes it over.
        if (nativeAdLayout.rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) nativeAdLayout.rootView.getParent())
                    .removeView(nativeAdLayout.rootView);
        }
        // Each optional layout view is bound by its id only when present, so MAX fills just the
        // slots the layout provides.
        MaxNativeAdViewBinder.Builder binder =
                new MaxNativeAdViewBinder.Builder(nativeAdLayout.rootView);
        if (nativeAdLayout.titleView != null) {
            binder.setTitleTextViewId(nativeAdLayout.titleView.getId());
        }

        if (nativeAdLayout.descView != null) {
            binder.setBodyTextViewId(nativeAdLayout.descView.getId());
        }

        if (nativeAdLayout.iconView != null) {
            // The icon slot binds the ImageView inside iconView, not iconView itself.
            binder.setIconImageViewId(nativeAdLayout.iconView.getImageView().getId());
        }

        if (nativeAdLayout.mediaView != null) {
            binder.setMediaContentViewGroupId(nativeAdLayout.mediaView.getId());
        }

        if (nativeAdLayout.callToActionView != null) {
            binder.setCallToActionButtonId(nativeAdLayout.callToActionView.getId());
        }
        if (nativeAdLayout.advertiserView != null) {
            // The advertiser area shows the fixed "Sponsored" label and binds its label view as
            // the advertiser text. It also gets a new FrameLayout with a generated id, bound as
            // the options content container.
            nativeAdLayout.advertiserView.setSponsoredLabel(SPONSORED);
            binder.setAdvertiserTextViewId(nativeAdLayout.advertiserView.getSponsoredLabel().getId());
            FrameLayout frameLayout = new FrameLayout(nativeAdLayout.rootView.getContext());
            frameLayout.setId(View.generateViewId());
            nativeAdLayout.advertiserView.setAdChoicesView(frameLayout);
            binder.setOptionsContentViewGroupId(frameLayout.getId());
        }
        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(binder.build(), nativeAdLayout.rootView.getContext());
        // Rendering uses the MaxAd stored by onNativeAdLoaded together with the loader that
        // produced it.
        adLoader.render(maxNativeAdView, nativeAd);

        return maxNativeAdView;
    }

    public final void requestAd() {
        // The cast needs params.adUnitId to be a String, or a ClassCastException is thrown.
        // Likewise params.context must be a Context further down.
        String adUnitId = (String) params.adUnitId;
        // A null or empty id fails at once through onFailure, without creating a loader.
        if (TextUtils.isEmpty(adUnitId)) {
            AdError2 adError = new AdError2("Failed to request ad. adUnitId is null or empty.");
            loadCallback.onFailure(adError);
            return;
        }

        // A repeated request first destroys the previously loaded ad and then the old loader, so
        // at most one loader from this adapter stays alive.
        if (adLoader != null) {
            if (nativeAd != null) {
                adLoader.destroy(nativeAd);
                nativeAd = null;
            }
            adLoader.destroy();
        }
        adLoader = new MaxNativeAdLoader(adUnitId,
                sdk,
                (Context) params.context);
        adLoader.setNativeAdListener(this);
        adLoader.loadAd();
    }

    @Override
    public final void onNativeAdLoaded(@Nullable MaxNativeAdView maxNativeAdView, MaxAd ad) {
        // The ad is stored before onSuccess so that renderView can use it once this presenter is
        // handed out.
        nativeAd = ad;
        adListener = loadCallback.onSuccess(this);
    }

    @Override
    public final void onNativeAdLoadFailed(String s, MaxError maxError) {
        // Errors become "[code] : message", the same as in the other adapters.
        loadCallback.onFailure(new AdError2(
                "[" +
                        maxError.getCode() +
                        "] : " +
                        maxError.getMessage()));
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
        if (adListener != null) {
            adListener.reportAdClicked();
        }
    }

    public final AdLoadCallback<NativeAdPresenter, AdHandle> loadCallback;
    public final NativeLoaderParams params;
    public final AppLovinSdk sdk;
    public MaxNativeAdLoader adLoader;
    public AdHandle adListener;
    public MaxAd nativeAd;
    private static final String SPONSORED = "Sponsored";
}
