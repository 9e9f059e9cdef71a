/*
 * Holds the assets of a rewarded video ad, each field tied to a numeric id through FieldId. It
 * exposes a getter per asset and a toString that lists them all.
 */
package app.ads4;

import ads.AdObject;

import fields.FieldId;

public final class RewardedVideoAdObject2 extends AdObject {

    @FieldId(id = 1)
    private AdAsset.Text title;  //标题

    @FieldId(id = 3)
    private AdAsset.Button2 button;

    @FieldId(id = 8)
    private AdAsset.Text desc;

    @FieldId(id = 6)
    private AdAsset.Video video;

    /**
     * Ids are declared out of order (22 here, 17 below), so fields are matched by id, not by
     * position.
     */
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

    public String toString() {
        return "RewardedVideo1AdObject(title=" + getTitle() + ", button=" + getButton() + ", desc=" + getDesc() + ", video=" + getVideo() + ", timeCount=" + getTimeCount() + ", adAvatar=" + getAdAvatar() + ")";
    }
}
