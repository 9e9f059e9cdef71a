/* Stand-in for Pangle (PAG SDK): PAGBannerAd. A known placement loads a coloured placeholder box with the word "Ad". */
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;
import android.widget.FrameLayout;

import adstub.PangleAds;
import adstub.PlaceholderAds;

public class PAGBannerAd {

    private final PAGBannerSize size;
    private PAGBannerAdInteractionListener listener;
    private FrameLayout view;
    private boolean destroyed;

    protected PAGBannerAd(PAGBannerSize size) {
        this.size = size;
    }

    @SuppressWarnings("unchecked")
    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        PangleAds.load(placementId, listener, () -> new PAGBannerAd(request == null ? null : request.getAdSize()));
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        if (view == null) {
            view = PlaceholderAds.box(PangleAds.context(), 0xFFC62828);
            int height = size == null ? 50 : size.getHeight();
            view.setMinimumHeight(Math.round(height * view.getResources().getDisplayMetrics().density));
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            PlaceholderAds.post(() -> {
                if (listener != null && !destroyed) {
                    listener.onAdShowed();
                }
            });
        }
        return view;
    }

    /**
     * Only drops the listener and blocks the posted onAdShowed; unlike the real SDK, no ad
     * resources are released.
     */
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
