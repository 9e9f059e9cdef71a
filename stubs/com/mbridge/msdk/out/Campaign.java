/* Stand-in for Mintegral (MBridge SDK): Campaign, the assets of a native ad; the placeholder's are plain texts and no image URLs. */
package com.mbridge.msdk.out;

public class Campaign {

    private final String unitId;

    public Campaign(String unitId) {
        this.unitId = unitId;
    }

    public String getAppName() {
        return "Ad";
    }

    public String getAppDesc() {
        return "Placeholder ad (" + unitId + ")";
    }

    public String getAdCall() {
        return "Open";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public int getAdchoiceSizeWidth() {
        return 48;
    }

    public int getAdchoiceSizeHeight() {
        return 48;
    }
}
