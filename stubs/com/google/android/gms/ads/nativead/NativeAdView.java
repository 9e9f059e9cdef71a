/* Stand-in for Google Mobile Ads (AdMob): NativeAdView. setNativeAd() fills the media view and makes the asset views report clicks. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import adstub.PlaceholderAds;

public class NativeAdView extends FrameLayout {

    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View advertiserView;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setNativeAd(NativeAd ad) {
        if (mediaView != null) {
            mediaView.showPlaceholder();
        }
        for (View view : new View[] {headlineView, bodyView, callToActionView, iconView, advertiserView, mediaView}) {
            PlaceholderAds.clickable(view, ad::reportClick);
        }
        // The impression is posted at once, whether or not the view is on screen, while the SDK
        // counts it only once the ad is visible.
        PlaceholderAds.post(ad::reportImpression);
    }

    /**
     * Empty body in this stub, while the SDK's destroy releases the view's ad resources.
     */
    public void destroy() {
    }
}
