/*
 * Event record for a rewarded-video click whose fields are serialized under their @JsonField
 * names; getEventName and getTableName return its fixed event and table names.
 */
package app.ads4;

import jsonname.JsonField;

public final class RewardVideoClickEvent extends BaseRequest {
    @JsonField("area")
    private String area;

    @JsonField("source")
    private String source;

    @JsonField("seconds")
    private long seconds;

    @JsonField("cri")
    private String cri;

    @JsonField("sid")
    private String sid;

    @JsonField("place")
    private String place;

    public RewardVideoClickEvent(int areaCode, long lastSeconds, String crId, String sessionId) {
        this.area = com.applovin.impl.mediation.debugger.ui.b.c_2.a(areaCode);
        // source is always "ssp", while seconds, cri and sid are stored from the constructor
        // arguments as given.
        this.source = "ssp";
        this.seconds = lastSeconds;
        this.cri = crId;
        this.sid = sessionId;
    }

    @Override
    public final String getEventName() {
        return "rewardVideoClickTest";
    }

    @Override
    public final String getTableName() {
        return "adflysdk_rewarded_video";
    }
}
