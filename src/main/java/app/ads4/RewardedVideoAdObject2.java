package app.ads4;

import binding.FieldId;

public final class RewardedVideoAdObject2 extends AdObject {

    @FieldId(id = 1)
    private AdElements.Text title;  //标题

    @FieldId(id = 3)
    private AdElements.Button2 button;

    @FieldId(id = 8)
    private AdElements.Text desc;

    @FieldId(id = 6)
    private AdElements.Video video;

    @FieldId(id = 22)
    private AdElements.TimeCount timeCount;

    @FieldId(id = 17)
    private AdElements.Icon adAvatar;

    public AdElements.Icon getAdAvatar() {
        return this.adAvatar;
    }

    public AdElements.Button2 getButton() {
        return this.button;
    }

    public AdElements.Text getDesc() {
        return this.desc;
    }

    public AdElements.TimeCount getTimeCount() {
        return this.timeCount;
    }

    public AdElements.Text getTitle() {
        return this.title;
    }

    public AdElements.Video getVideo() {
        return this.video;
    }

    /**
     * The label reads RewardedVideo1AdObject, not this class's name.
     */
    public String toString() {
        return "RewardedVideo1AdObject(title=" + getTitle() + ", button=" + getButton() + ", desc=" + getDesc() + ", video=" + getVideo() + ", timeCount=" + getTimeCount() + ", adAvatar=" + getAdAvatar() + ")";
    }
}
