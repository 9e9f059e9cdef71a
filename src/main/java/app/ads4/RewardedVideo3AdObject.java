package app.ads4;

import adfields.FieldId;

/**
 * This class has no isValid override, so validity comes from AdObject.
 */
public final class RewardedVideo3AdObject
        extends AdObject
{

    @Override
    public final String toString()
    {
        return (new StringBuilder("RewardedVideo3AdObject(title=")).append(title).append(", button=").append(button).append(", desc=").append(desc).append(", video=").append(video).append(", timeCount=").append(timeCount).append(", adAvatar=").append(adAvatar).append(")").toString();
    }

    public final AdAssets.Text getTitle()
    {
        return title;
    }

    public final AdAssets.Button2 getButton()
    {
        return button;
    }

    public final AdAssets.Text getDesc()
    {
        return desc;
    }

    public final AdAssets.Video getVideo()
    {
        return video;
    }

    public final AdAssets.TimeCount getTimeCount()
    {
        return timeCount;
    }

    public final AdAssets.Icon getAdAvatar()
    {
        return adAvatar;
    }

    /**
     * Ids 1, 3, 6 and 8 mean the same assets as in FlowVideoAdObject; 17 and 22 appear only here.
     */
    @FieldId(id=17)
    private AdAssets.Icon adAvatar;
    @FieldId(id=3)
    private AdAssets.Button2 button;
    @FieldId(id=8)
    private AdAssets.Text desc;
    @FieldId(id=1)
    private AdAssets.Text title;
    @FieldId(id=22)
    private AdAssets.TimeCount timeCount;
    @FieldId(id=6)
    private AdAssets.Video video;
}
