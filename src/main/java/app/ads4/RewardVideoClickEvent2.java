package app.ads4;

/**
 * Click event in category "adflysdk_rewarded_video". The source is always "ssp".
 */
public final class RewardVideoClickEvent2 extends BaseRequest {

    public RewardVideoClickEvent2(Placement placement, long duration, String criteria, String place, String session) {
        // The placement's label is sent, not the enum name, e.g. BBANNER gives "Bbanner".
        area = placement.label;
        source = "ssp";
        playTime = duration;
        this.criteria = criteria;
        this.place = place;
        sid = session;
    }

    @Override
    public final String getEventName() {
        return "rewardVideoClick";
    }

    @Override
    public final String getCategory() {
        return "adflysdk_rewarded_video";
    }

    /**
     * The labels are the exact strings reported as area. Their case differs from the constant
     * names, so changing a label changes the reported value.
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

    @th.b_2("area")
    private String area;
    @th.b_2("source")
    private String source;
    @th.b_2("playtime")
    private long playTime;
    @th.b_2("cri")
    private String criteria;
    @th.b_2("place")
    private String place;
    @th.b_2("sid")
    private String sid;
}
