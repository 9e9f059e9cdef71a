/* Stand-in for Pangle (PAG SDK): PAGSdk. init() succeeds at once (posted) with a non-blank app id; nothing is fetched. */
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import adstub.PlaceholderAds;

public final class PAGSdk {

    private static boolean initSuccess;

    private PAGSdk() {
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        PlaceholderAds.track(context);
        adstub.PangleAds.init(context);
        PlaceholderAds.post(() -> {
            String appId = config == null ? null : config.getAppId();
            if (appId == null || appId.trim().isEmpty()) {
                if (callback != null) {
                    callback.fail(4000, "app id is empty");
                }
                return;
            }
            initSuccess = true;
            if (callback != null) {
                callback.success();
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}
