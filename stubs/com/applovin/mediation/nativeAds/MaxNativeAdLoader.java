/* Stand-in for AppLovin MAX: MaxNativeAdLoader. A known unit loads a placeholder native ad; render() fills the bound views
 * (title "Ad", body, call to action, a coloured icon and media box) and makes them report clicks. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;

import adstub.MaxPlaceholder;
import adstub.PlaceholderAds;

public class MaxNativeAdLoader {

    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
        PlaceholderAds.track(context);
    }

    /**
     * The sdk argument is ignored.
     */
    public MaxNativeAdLoader(String adUnitId, AppLovinSdk sdk, Context context) {
        this(adUnitId, context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        PlaceholderAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (!PlaceholderAds.fills("applovin", adUnitId)) {
                listener.onNativeAdLoadFailed(adUnitId, MaxPlaceholder.noFill(adUnitId));
                return;
            }
            MaxAd ad = MaxPlaceholder.ad(adUnitId);
            if (nativeAdView != null) {
                render(nativeAdView, ad);
            }
            listener.onNativeAdLoaded(nativeAdView, ad);
        });
    }

    /**
     * This fills fixed placeholder texts whatever the ad, leaves the options view untouched and
     * always returns true, where MAX renders the loaded ad's own assets.
     */
    public boolean render(MaxNativeAdView view, MaxAd ad) {
        MaxNativeAdViewBinder b = view.binder;
        setText(view.find(b.titleTextViewId), "Ad");
        setText(view.find(b.bodyTextViewId), "Placeholder ad (" + adUnitId + ")");
        setText(view.find(b.advertiserTextViewId), "Advertiser");
        setText(view.find(b.callToActionButtonId), "Open");
        View icon = view.find(b.iconImageViewId);
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageDrawable(new android.graphics.drawable.ColorDrawable(0xFF00897B));
        }
        View media = view.find(b.mediaContentViewGroupId);
        if (media instanceof ViewGroup) {
            ((ViewGroup) media).removeAllViews();
            ((ViewGroup) media).addView(PlaceholderAds.box(view.getContext(), 0xFF00897B),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        int[] clickable = {b.titleTextViewId, b.bodyTextViewId, b.callToActionButtonId, b.iconImageViewId, b.mediaContentViewGroupId};
        for (int id : clickable) {
            PlaceholderAds.clickable(view.find(id), () -> {
                if (listener != null) {
                    listener.onNativeAdClicked(ad);
                }
            });
        }
        return true;
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * This frees nothing, unlike MAX, where destroy(ad) releases that native ad's resources.
     */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
    }
}
