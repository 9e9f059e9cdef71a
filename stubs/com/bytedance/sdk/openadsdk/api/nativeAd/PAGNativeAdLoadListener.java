/* Stand-in for Pangle (PAG SDK): PAGNativeAdLoadListener. */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

@SuppressWarnings("rawtypes")
public interface PAGNativeAdLoadListener extends PAGLoadListener {
}
