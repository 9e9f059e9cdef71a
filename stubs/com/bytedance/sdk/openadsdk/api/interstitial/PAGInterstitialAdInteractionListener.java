/* Stand-in for Pangle (PAG SDK): PAGInterstitialAdInteractionListener. */
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
