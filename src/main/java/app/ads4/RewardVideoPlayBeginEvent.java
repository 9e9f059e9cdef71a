package app.ads4;

/**
 * Same category as the click event. source is fixed at "ssp" by its initializer; only criteria,
 * place and sid come from the caller.
 */
public final class RewardVideoPlayBeginEvent extends BaseRequest {

    public RewardVideoPlayBeginEvent(String criteria, String place, String session) {
        this.criteria = criteria;
        this.place = place;
        sid = session;
    }

    @Override
    public final String getEventName() {
        return "rewardVideoPlayBegin";
    }

    @Override
    public final String getCategory() {
        return "adflysdk_rewarded_video";
    }

    @th.b_2("source")
    private String source = "ssp";
    @th.b_2("cri")
    private String criteria;
    @th.b_2("place")
    private String place;
    @th.b_2("sid")
    private String sid;
}
