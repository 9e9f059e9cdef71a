/* Stand-in for Mintegral (MBridge SDK): MBNativeHandler. A known unit loads one placeholder Campaign; registerView() makes the views report clicks. */
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adstub.PlaceholderAds;

public class MBNativeHandler {

    private final String placementId;
    private final String unitId;
    private NativeListener.NativeAdListener listener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.placementId = properties == null ? null : (String) properties.get("placement_id");
        this.unitId = properties == null ? null : (String) properties.get("unit_id");
        PlaceholderAds.track(context);
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put("placement_id", placementId);
        map.put("unit_id", unitId);
        return map;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public boolean load() {
        PlaceholderAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (PlaceholderAds.fills("mintegral", unitId)) {
                listener.onAdLoaded(Collections.singletonList(new Campaign(unitId)), 0);
            } else {
                listener.onAdLoadError(PlaceholderAds.NO_FILL + " " + unitId);
            }
        });
        return true;
    }

    public void registerView(View view, List<View> views, Campaign campaign) {
        Runnable click = () -> {
            if (listener != null) {
                listener.onAdClick(campaign);
            }
        };
        PlaceholderAds.clickable(view, click);
        if (views != null) {
            for (View v : views) {
                PlaceholderAds.clickable(v, click);
            }
        }
        // The impression is reported right after registering, not once the view is seen on screen
        // as in the real SDK.
        PlaceholderAds.post(() -> {
            if (listener != null) {
                listener.onLoggingImpression(0);
            }
        });
    }

    /**
     * This is empty in this stub, so whatever registerView set up stays on the views, whereas the
     * real SDK detaches them.
     */
    public void unregisterView(View view, List<View> views, Campaign campaign) {
    }

    public void release() {
        listener = null;
    }
}
