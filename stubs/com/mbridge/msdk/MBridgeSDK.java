/* Stand-in for Mintegral (MBridge SDK): MBridgeSDK. init() succeeds at once (posted) with a non-blank app id and key; nothing is fetched. */
package com.mbridge.msdk;

import android.content.Context;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

import adstub.PlaceholderAds;

public class MBridgeSDK {

    private boolean initialized;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        PlaceholderAds.track(context);
        PlaceholderAds.post(() -> {
            String appId = configuration == null ? null : configuration.get("appId");
            String appKey = configuration == null ? null : configuration.get("appKey");
            if (appId == null || appId.trim().isEmpty() || appKey == null || appKey.trim().isEmpty()) {
                if (listener != null) {
                    listener.onInitFail("appId or appKey is empty");
                }
                return;
            }
            initialized = true;
            if (listener != null) {
                listener.onInitSuccess();
            }
        });
    }

    public void init(Map<String, String> configuration, Context context) {
        init(configuration, context, null);
    }

    public boolean isInitialized() {
        return initialized;
    }
}
