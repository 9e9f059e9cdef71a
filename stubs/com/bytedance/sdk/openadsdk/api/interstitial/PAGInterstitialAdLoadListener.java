/* Stand-in for Pangle (PAG SDK): PAGInterstitialAdLoadListener. */
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

@SuppressWarnings("rawtypes")
public interface PAGInterstitialAdLoadListener extends PAGLoadListener {
}
