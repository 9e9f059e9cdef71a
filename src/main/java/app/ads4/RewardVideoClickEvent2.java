/*
 * Builds the Gson payload for a rewarded video click event, with each field written under its
 * short SerializedName key.
 */
package app.ads4;

public final class RewardVideoClickEvent2 extends BaseRequest {

    public RewardVideoClickEvent2(Placement placement, long duration, String criteria, String place, String session) {
        // The placement's label, not its enum name, is sent: FBBANNER becomes "fbBanner".
        area = placement.label;
        // source is always "ssp" for this event.
        source = "ssp";
        playTime = duration;
        this.criteria = criteria;
        this.place = place;
        sid = session;
    }

    @Override
    public final String getAction() {
        return "rewardVideoClick";
    }

    @Override
    public final String getCategory() {
        return "adflysdk_rewarded_video";
    }

    /**
     * Labels differ in case from the constant names, e.g. BBANNER is "Bbanner" but BBANNERBUTTON
     * is "bBannerButton".
     */
    public enum Placement {
        ALL("all"),
        BBANNER("Bbanner"),
        BBANNERBUTTON("bBannerButton"),
        FBBANNER("fbBanner"),
        FBBANNERBUTTON("fbBannerButton"),
        FINISHBANNER("finishBanner"),
        FINISHBANNERBUTTON("finishBannerButton");

        public String label;

        Placement(String tag) {
            label = tag;
        }
    }

    @com.google.gson.annotations.SerializedName("area")
    private String area;
    @com.google.gson.annotations.SerializedName("source")
    private String source;
    @com.google.gson.annotations.SerializedName("playtime")
    private long playTime;
    @com.google.gson.annotations.SerializedName("cri")
    private String criteria;
    @com.google.gson.annotations.SerializedName("place")
    private String place;
    @com.google.gson.annotations.SerializedName("sid")
    private String sid;
}
