/* Stand-in for AppLovin MAX: MaxAdView, a banner that shows a coloured placeholder box with the word "Ad". */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

import adstub.MaxPlaceholder;
import adstub.PlaceholderAds;

public class MaxAdView extends RelativeLayout {

    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        PlaceholderAds.track(context);
    }

    /**
     * The sdk argument is ignored.
     */
    public MaxAdView(String adUnitId, AppLovinSdk sdk, Context context) {
        this(adUnitId, context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        PlaceholderAds.post(() -> {
            if (destroyed) {
                return;
            }
            if (!PlaceholderAds.fills("applovin", adUnitId)) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, MaxPlaceholder.noFill(adUnitId));
                }
                return;
            }
            MaxAd ad = MaxPlaceholder.ad(adUnitId);
            removeAllViews();
            FrameLayout box = PlaceholderAds.box(getContext(), 0xFF00897B);
            box.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(ad);
                }
            });
            int height = Math.round(50 * getResources().getDisplayMetrics().density);
            addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            if (listener != null) {
                listener.onAdLoaded(ad);
                listener.onAdDisplayed(ad);
            }
        });
    }

    /**
     * This and stopAutoRefresh do nothing, so the placeholder never refreshes, unlike MAX banners,
     * which auto-refresh by default.
     */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
