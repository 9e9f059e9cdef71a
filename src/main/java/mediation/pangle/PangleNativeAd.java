/*
 * Wraps one Pangle native ad and binds its assets into a host-supplied NativeAdLayout. Pangle
 * reports the load to onAdLoaded or onError, which forward it to the host's load callback. render
 * needs a loaded ad. It fills the layout's views and registers them with this object as the
 * interaction listener. The host listener returned by onSuccess then gets click, impression and
 * close reports.
 */
package mediation.pangle;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGMediaView;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;

import errors.AdError2;

import java.util.ArrayList;
import ads.config.NativeLoaderParams;
import callbacks.AdLoadCallback;
import callbacks.AdHandle;
import ads.model.NativeAdPresenter;
import nativead.NativeAdLayout;

public final class PangleNativeAd implements NativeAdPresenter,
        PAGNativeAdLoadListener, PAGNativeAdInteractionListener {

    public final AdLoadCallback<NativeAdPresenter, AdHandle> loadCallback;

    public PAGNativeAd nativeAd;
    public AdHandle adListener;

    public PangleNativeAd(NativeLoaderParams loaderParams,
                          AdLoadCallback<NativeAdPresenter, AdHandle> callback) {
        this.loadCallback = callback;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        this.nativeAd = (PAGNativeAd) ad;
        // Events that arrive before this assignment find adListener null, and the handlers' null
        // checks drop them.
        this.adListener = this.loadCallback.onSuccess(this);
    }

    @Override
    public final void onError(int code, String message) {
        this.loadCallback.onFailure(new AdError2("[" + code + "] : " + message));
    }

    @Override
    public final View render(NativeAdLayout layout) {
        // A view can have only one parent, so the root is detached from any current one and the
        // returned view can go into a new container.
        if (layout.rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.rootView.getParent()).removeView(layout.rootView);
        }

        // This reads nativeAd, so render must come after onAdLoaded.
        PAGNativeAdData nativeAdData = this.nativeAd.getNativeAdData();

        // These views are passed to Pangle as clickable and creative. The title, a shown icon and
        // the call-to-action are clickable, and only the call-to-action is creative. The
        // description and media view are in neither list.
        ArrayList<View> clickableViews = new ArrayList<>();
        ArrayList<View> creativeViews = new ArrayList<>();

        final TextView titleView = layout.titleView;
        if (titleView != null) {
            titleView.setText(nativeAdData.getTitle());
            clickableViews.add(layout.titleView);
        }

        final TextView descriptionView = layout.descView;
        if (descriptionView != null) {
            descriptionView.setText(nativeAdData.getDescription());
        }

        if (layout.iconView != null) {
            PAGImageItem icon = nativeAdData.getIcon();
            // With no icon or no URL, the view is hidden with INVISIBLE, which keeps its space in
            // the layout, and it stays out of the clickable list.
            if (icon != null && icon.getImageUrl() != null) {
                layout.iconView.setMediaUrl(icon.getImageUrl());
                layout.iconView.setVisibility(View.VISIBLE);
                clickableViews.add(layout.iconView);
            } else {
                layout.iconView.setVisibility(View.INVISIBLE);
            }
        }

        if (layout.mediaView != null) {
            PAGMediaView mediaView = nativeAdData.getMediaView();
            layout.mediaView.setMediaView(mediaView);
        }

        TextView callToAction = layout.callToActionView;
        if (callToAction != null) {
            // Null or empty button text falls back to "Download".
            callToAction.setText(
                    TextUtils.isEmpty(nativeAdData.getButtonText()) ?
                            "Download" : nativeAdData.getButtonText());
            clickableViews.add(layout.callToActionView);
            creativeViews.add(layout.callToActionView);
        }

        if (layout.advertiserView != null) {
            View logoView = nativeAdData.getAdLogoView();

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // The Pangle ad logo fills the advertiser slot with MATCH_PARENT in both directions,
            // and the sponsored label is cleared.
            layout.advertiserView.setLogoView(logoView, lp);
            layout.advertiserView.setSponsoredLabel(null);
        }

        // The cast requires layout.rootView to be a ViewGroup, and any other view throws
        // ClassCastException. Passing this as the listener sends clicks, impressions and
        // dismissals to the handlers below.
        this.nativeAd.registerViewForInteraction((ViewGroup) layout.rootView,
                clickableViews, creativeViews, null, this);

        return layout.rootView;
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
