package app.ads4;

import serialization.JsonField;

/**
 * Finish report for a rewarded video. source always starts as "ssp", and play_seconds carries
 * whatever duration the caller passes.
 */
public final class RewardVideoFinishEvent extends BaseRequest {
    @JsonField("source")
    private String source = "ssp";

    @JsonField("cri")
    private String criId;

    @JsonField("play_seconds")
    private long playSeconds;

    @JsonField("place")
    private String place;

    @JsonField("sid")
    private String sessionId;

    public RewardVideoFinishEvent(String criId, long playSeconds, String place, String sessionId) {
        this.criId = criId;
        this.playSeconds = playSeconds;
        this.place = place;
        this.sessionId = sessionId;
    }

    @Override
    public String getEventName() {
        return "rewardVideoFinish";
    }

    @Override
    public String getTableName() {
        return "adflysdk_rewarded_video";
    }
}
