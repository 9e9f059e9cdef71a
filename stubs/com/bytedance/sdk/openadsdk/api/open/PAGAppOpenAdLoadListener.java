/* Stand-in for Pangle (PAG SDK): PAGAppOpenAdLoadListener. */
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

@SuppressWarnings("rawtypes")
public interface PAGAppOpenAdLoadListener extends PAGLoadListener {
}
