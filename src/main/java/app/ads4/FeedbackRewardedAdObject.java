/*
 * Request payload for a rewarded-video feedback event: category and action are fixed strings, and
 * Gson serializes the five constructor strings under the keys named in SerializedName.
 */
package app.ads4;

import com.google.gson.annotations.SerializedName;

public final class FeedbackRewardedAdObject extends BaseRequest
{

    /**
     * Arguments are stored in the order wid, cri, sid, identify, title.
     */
    public FeedbackRewardedAdObject(String s, String s1, String s2, String s3, String s4)
    {
        wid = s;
        cri = s1;
        sid = s2;
        identify = s3;
        title = s4;
    }

    @Override
    public final String getCategory()
    {
        return "adflysdk_rewarded_video";
    }

    @Override
    public final String getAction()
    {
        return "feedback";
    }

    @SerializedName("cri")
    private String cri;
    @SerializedName("identify")
    private String identify;
    @SerializedName("sid")
    private String sid;
    @SerializedName("title")
    private String title;
    @SerializedName("wid")
    private String wid;
}
