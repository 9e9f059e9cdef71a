/* Stand-in for Pangle (PAG SDK): PAGLoadListener, base of the load listeners. The format listeners extend it raw, so the loaded
 * ad arrives as onAdLoaded(Object), the form the app's adapters implement. */
package com.bytedance.sdk.openadsdk.api;

public interface PAGLoadListener<Ad> {
    void onAdLoaded(Ad ad);

    void onError(int code, String message);
}
