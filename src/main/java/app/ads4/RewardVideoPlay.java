/*
 * Gson-serialized event reporting a rewarded video play for an ad unit, sent as source, and a
 * session id; place is always null and cached is always true.
 */
package app.ads4;

public final class RewardVideoPlay extends BaseRequest {
    public RewardVideoPlay(String adUnit, String sessionId) {
        this.source = adUnit;
        this.place = null;
        this.sessionId = sessionId;
    }

    @Override
    public String getCategory() {
        return "adflysdk_rewarded_video";
    }

    @Override
    public String getAction() {
        return "rewardVideoPlay";
    }

    @com.google.gson.annotations.SerializedName("source")
    private String source;

    @com.google.gson.annotations.SerializedName("place")
    private String place;

    @com.google.gson.annotations.SerializedName("sid")
    private String sessionId;

    @com.google.gson.annotations.SerializedName("cached")
    private boolean cached = true;
}
