/* Stand-in for Pangle (PAG SDK): PAGNativeAdData, the placeholder's assets (plain texts, no icon image, a coloured media box). */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.widget.TextView;

import adstub.PangleAds;

public class PAGNativeAdData {

    private final String placementId;
    private PAGMediaView mediaView;

    PAGNativeAdData(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "Placeholder ad (" + placementId + ")";
    }

    public String getButtonText() {
        return "Open";
    }

    public PAGImageItem getIcon() {
        return null;
    }

    public PAGMediaView getMediaView() {
        if (mediaView == null) {
            mediaView = new PAGMediaView(PangleAds.context());
        }
        return mediaView;
    }

    /**
     * A plain "AD" text here, unlike the real SDK, which gives Pangle's logo view.
     */
    public View getAdLogoView() {
        TextView logo = new TextView(PangleAds.context());
        logo.setText("AD");
        return logo;
    }
}
