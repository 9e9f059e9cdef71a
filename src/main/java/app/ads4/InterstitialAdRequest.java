package app.ads4;

import json.JsonField;

/**
 * 广告请求参数
 *
 */
public final class InterstitialAdRequest extends BaseRequest {


    /**
     * 是否使用缓存
     */
    @JsonField("cached")
    private boolean cached = true;

    @JsonField("source")
    private String source;

    @JsonField("place")
    private String place;

    @JsonField("sid")
    private String sid;

    /**
     * @param name 入口源
     * @param sid  sid
     */
    public InterstitialAdRequest(String name, String sid) {
        // place is always null for this request; only the entry name and sid come from the caller.
        this.source = name;
        this.place = null;
        this.sid = sid;
    }

    @Override
    public final String getType() {
        return "play";
    }

    @Override
    public final String getSdkName() {
        return "adflysdk_interstitial";
    }
}
