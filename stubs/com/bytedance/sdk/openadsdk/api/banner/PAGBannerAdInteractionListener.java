/* Stand-in for Pangle (PAG SDK): PAGBannerAdInteractionListener. */
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
