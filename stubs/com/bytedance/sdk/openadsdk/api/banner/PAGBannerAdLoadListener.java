/* Stand-in for Pangle (PAG SDK): PAGBannerAdLoadListener. */
package com.bytedance.sdk.openadsdk.api.banner;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

@SuppressWarnings("rawtypes")
public interface PAGBannerAdLoadListener extends PAGLoadListener {
}
