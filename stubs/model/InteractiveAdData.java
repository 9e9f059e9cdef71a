/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * InteractiveAdData, the icon ad query's answer ({"code":0,"data":{iconUrl, clickUrl,
 * impressionUrl, landingPageUrl}}), read whole by InteractiveAdImpl's JsonParser. */
package model;

import com.google.gson.annotations.SerializedName;

public final class InteractiveAdData {

    @SerializedName("code")
    public int code;

    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("iconUrl")
        public String iconUrl;
        @SerializedName("clickUrl")
        public String clickUrl;
        @SerializedName("impressionUrl")
        public String impressionUrl;
        @SerializedName("landingPageUrl")
        public String landingPageUrl;
    }

    public String getIconUrl() {
        return data != null ? data.iconUrl : null;
    }

    public String getClickUrl() {
        return data != null ? data.clickUrl : null;
    }

    public String getImpressionUrl() {
        return data != null ? data.impressionUrl : null;
    }

    public String getLandingPageUrl() {
        return data != null ? data.landingPageUrl : null;
    }
}
