/*
 * Holds the parameters for an interstitial ad request, serialized by Gson under the shown names.
 * It supplies action play and category adflysdk_interstitial to BaseRequest.
 */
package app.ads4;

import com.google.gson.annotations.SerializedName;

/**
 * 广告请求参数
 *
 */
public final class InterstitialAdRequest extends BaseRequest {


    /**
     * 是否使用缓存
     */
    @SerializedName("cached")
    private boolean cached = true;

    @SerializedName("source")
    private String source;

    @SerializedName("place")
    private String place;

    @SerializedName("sid")
    private String sid;

    /**
     * @param name 入口源
     * @param sid  sid
     */
    public InterstitialAdRequest(String name, String sid) {
        this.source = name;
        // place is always null from this constructor, and cached keeps its default of true.
        this.place = null;
        this.sid = sid;
    }

    @Override
    public final String getAction() {
        return "play";
    }

    @Override
    public final String getCategory() {
        return "adflysdk_interstitial";
    }
}
