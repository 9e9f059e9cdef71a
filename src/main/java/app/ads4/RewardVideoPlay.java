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

    @th.b_2("source")
    private String source;

    @th.b_2("place")
    private String place;

    @th.b_2("sid")
    private String sessionId;

    @th.b_2("cached")
    private boolean cached = true;
}
