/*
 * Ad object for a rewarded video ad: six asset fields tagged with FieldId numbers, each exposed
 * through a getter, plus a toString that lists them all.
 */
package app.ads4;

import ads.AdObject;

import fields.FieldId;

public final class RewardedVideo3AdObject
        extends AdObject
{

    @Override
    public final String toString()
    {
        return (new StringBuilder("RewardedVideo3AdObject(title=")).append(title).append(", button=").append(button).append(", desc=").append(desc).append(", video=").append(video).append(", timeCount=").append(timeCount).append(", adAvatar=").append(adAvatar).append(")").toString();
    }

    public final AdAsset.Text getTitle()
    {
        return title;
    }

    public final AdAsset.Button2 getButton()
    {
        return button;
    }

    public final AdAsset.Text getDesc()
    {
        return desc;
    }

    public final AdAsset.Video getVideo()
    {
        return video;
    }

    public final AdAsset.TimeCount getTimeCount()
    {
        return timeCount;
    }

    public final AdAsset.Icon getAdAvatar()
    {
        return adAvatar;
    }

    /**
     * The FieldId numbers match those FlowVideoAdObject uses for the same assets: 1 title, 3
     * button, 6 video, 8 desc.
     */
    @FieldId(id=17)
    private AdAsset.Icon adAvatar;
    @FieldId(id=3)
    private AdAsset.Button2 button;
    @FieldId(id=8)
    private AdAsset.Text desc;
    @FieldId(id=1)
    private AdAsset.Text title;
    /**
     * timeCount (22) and adAvatar (17) have no counterpart in FlowVideoAdObject.
     */
    @FieldId(id=22)
    private AdAsset.TimeCount timeCount;
    @FieldId(id=6)
    private AdAsset.Video video;
}
