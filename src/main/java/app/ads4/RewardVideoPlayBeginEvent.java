/*
 * Gson payload for the start of rewarded video playback, carrying criteria, place and session id
 * under the keys cri, place and sid.
 */
package app.ads4;

public final class RewardVideoPlayBeginEvent extends BaseRequest {

    public RewardVideoPlayBeginEvent(String criteria, String place, String session) {
        this.criteria = criteria;
        this.place = place;
        sid = session;
    }

    @Override
    public final String getAction() {
        return "rewardVideoPlayBegin";
    }

    @Override
    public final String getCategory() {
        return "adflysdk_rewarded_video";
    }

    /**
     * Fixed at "ssp" by the initializer; no constructor argument sets it.
     */
    @com.google.gson.annotations.SerializedName("source")
    private String source = "ssp";
    @com.google.gson.annotations.SerializedName("cri")
    private String criteria;
    @com.google.gson.annotations.SerializedName("place")
    private String place;
    @com.google.gson.annotations.SerializedName("sid")
    private String sid;
}
