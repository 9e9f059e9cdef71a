/*
 * Gson-serialized request reporting a finished rewarded video with its cri id, seconds played,
 * place and session id; getAction and getCategory return fixed labels for it.
 */
package app.ads4;

import com.google.gson.annotations.SerializedName;

public final class RewardVideoFinishEvent extends BaseRequest {
    /**
     * No setter exists, so source is always "ssp".
     */
    @SerializedName("source")
    private String source = "ssp";

    @SerializedName("cri")
    private String criId;

    @SerializedName("play_seconds")
    private long playSeconds;

    @SerializedName("place")
    private String place;

    @SerializedName("sid")
    private String sessionId;

    public RewardVideoFinishEvent(String criId, long playSeconds, String place, String sessionId) {
        this.criId = criId;
        this.playSeconds = playSeconds;
        this.place = place;
        this.sessionId = sessionId;
    }

    @Override
    public String getAction() {
        return "rewardVideoFinish";
    }

    @Override
    public String getCategory() {
        return "adflysdk_rewarded_video";
    }
}
