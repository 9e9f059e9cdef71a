/* Stand-in for Pangle (PAG SDK): PAGNativeAd. A known placement loads placeholder assets; registerViewForInteraction() makes the
 * given views report clicks and reports the impression. */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import adstub.PangleAds;
import adstub.PlaceholderAds;

public class PAGNativeAd {

    private final PAGNativeAdData data;

    protected PAGNativeAd(String placementId) {
        this.data = new PAGNativeAdData(placementId);
    }

    @SuppressWarnings("unchecked")
    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        PangleAds.load(placementId, listener, () -> new PAGNativeAd(placementId));
    }

    public PAGNativeAdData getNativeAdData() {
        return data;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, PAGNativeAdInteractionListener listener) {
        Runnable click = () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        };
        for (List<View> views : java.util.Arrays.asList(clickViews, creativeViews)) {
            if (views != null) {
                for (View view : views) {
                    PlaceholderAds.clickable(view, click);
                }
            }
        }
        if (dislikeView != null) {
            dislikeView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdDismissed();
                }
            });
        }
        // Reported as soon as the main thread runs this, whether or not the container is on
        // screen; the real SDK waits until the ad is visible.
        PlaceholderAds.post(() -> {
            if (listener != null) {
                listener.onAdShowed();
            }
        });
    }
}
