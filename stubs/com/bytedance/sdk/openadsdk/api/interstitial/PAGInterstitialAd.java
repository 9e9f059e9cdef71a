/* Stand-in for Pangle (PAG SDK): PAGInterstitialAd. A known placement loads a placeholder; show() plays it full screen. */
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import adstub.PangleAds;

public class PAGInterstitialAd {

    private PAGInterstitialAdInteractionListener listener;
    private boolean shown;

    protected PAGInterstitialAd() {
    }

    @SuppressWarnings("unchecked")
    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        // The request is ignored here, so its settings such as the timeout have no effect, unlike
        // Pangle, which loads with it.
        PangleAds.load(placementId, listener, PAGInterstitialAd::new);
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        PAGInterstitialAdInteractionListener l = listener;
        PangleAds.show(activity, false,
                () -> { if (l != null) l.onAdShowed(); },
                () -> { if (l != null) l.onAdClicked(); },
                null,
                () -> { if (l != null) l.onAdDismissed(); });
    }
}
