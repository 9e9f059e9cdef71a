/* Stand-in for Pangle (PAG SDK): PAGAppOpenAd. A known placement loads a placeholder; show() plays it full screen. */
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

import adstub.PangleAds;

public class PAGAppOpenAd {

    private PAGAppOpenAdInteractionListener listener;
    private boolean shown;

    protected PAGAppOpenAd() {
    }

    @SuppressWarnings("unchecked")
    public static void loadAd(String placementId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        // The request is ignored here, so its settings such as the timeout have no effect, unlike
        // Pangle, which loads with it.
        PangleAds.load(placementId, listener, PAGAppOpenAd::new);
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        PAGAppOpenAdInteractionListener l = listener;
        PangleAds.show(activity, false,
                () -> { if (l != null) l.onAdShowed(); },
                () -> { if (l != null) l.onAdClicked(); },
                null,
                () -> { if (l != null) l.onAdDismissed(); });
    }
}
