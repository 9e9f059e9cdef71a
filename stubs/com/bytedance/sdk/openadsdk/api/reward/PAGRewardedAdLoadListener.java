/* Stand-in for Pangle (PAG SDK): PAGRewardedAdLoadListener. */
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

@SuppressWarnings("rawtypes")
public interface PAGRewardedAdLoadListener extends PAGLoadListener {
}
