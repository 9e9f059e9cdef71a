/*
 * Typed view of a rewarded video ad made of six AdAsset parts, each tagged with a FieldId number
 * and exposed through a getter; toString prints all of them.
 */
package app.ads4;

import ads.AdObject;

import fields.FieldId;

public final class RewardedVideo2AdObject extends AdObject {

    /**
     * title and desc share the Text type and differ only by their FieldId numbers, 1 and 8.
     */
    @FieldId(id = 1)
    private AdAsset.Text title;

    @FieldId(id = 3)
    private AdAsset.Button2 button;

    @FieldId(id = 8)
    private AdAsset.Text desc;

    @FieldId(id = 6)
    private AdAsset.Video video;

    @FieldId(id = 22)
    private AdAsset.TimeCount timeCount;

    @FieldId(id = 17)
    private AdAsset.Icon adAvatar;

    public AdAsset.Icon getAdAvatar() {
        return this.adAvatar;
    }

    public AdAsset.Button2 getButton() {
        return this.button;
    }

    public AdAsset.Text getDesc() {
        return this.desc;
    }

    public AdAsset.TimeCount getTimeCount() {
        return this.timeCount;
    }

    public AdAsset.Text getTitle() {
        return this.title;
    }

    public AdAsset.Video getVideo() {
        return this.video;
    }

    @Override
    public String toString() {
        return "RewardedVideo2AdObject(" +
                "title=" + this.title + ", " +
                "button=" + this.button + ", " +
                "desc=" + this.desc + ", " +
                "video=" + this.video + ", " +
                "timeCount=" + this.timeCount + ", " +
                "adAvatar=" + this.adAvatar + ")";
    }
}
