/* Stand-in for Pangle (PAG SDK): PAGRewardedAd. A known placement loads a placeholder; show() plays it full screen and rewards 1. */
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import adstub.PangleAds;

public class PAGRewardedAd {

    private PAGRewardedAdInteractionListener listener;
    private boolean shown;

    protected PAGRewardedAd() {
    }

    @SuppressWarnings("unchecked")
    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        // The request is ignored here, so its settings such as the timeout have no effect, unlike
        // Pangle, which loads with it.
        PangleAds.load(placementId, listener, PAGRewardedAd::new);
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        PAGRewardedAdInteractionListener l = listener;
        // The reward here is fixed at 1 "reward", and onUserEarnedRewardFail is never called.
        PangleAds.show(activity, true,
                () -> { if (l != null) l.onAdShowed(); },
                () -> { if (l != null) l.onAdClicked(); },
                () -> { if (l != null) l.onUserEarnedReward(new PAGRewardItem(1, "reward")); },
                () -> { if (l != null) l.onAdDismissed(); });
    }
}
