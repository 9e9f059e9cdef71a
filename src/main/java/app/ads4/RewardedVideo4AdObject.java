/*
 * Rewarded video ad model whose title, button, description, video, avatar icon and countdown
 * assets are tagged with numeric FieldId ids. It has no images field and does not override
 * isValid, so validity is whatever AdObject decides.
 */
package app.ads4;

import ads.AdObject;

import fields.FieldId;

public final class RewardedVideo4AdObject extends AdObject {

    /**
     * The ids match those the interstitial model uses for the same assets: 1, 3, 8, 6, 17 and 22.
     */
    @FieldId(id = 1)
    private AdAsset.Text title;
    @FieldId(id = 3)
    private AdAsset.Button2 button;
    @FieldId(id = 8)
    private AdAsset.Text desc;
    @FieldId(id = 6)
    private AdAsset.Video video;
    @FieldId(id = 17)
    private AdAsset.Icon adAvatar;
    @FieldId(id = 22)
    private AdAsset.TimeCount timeCount;

    public final AdAsset.Button2 getButton() {
        return button;
    }

    public final AdAsset.Text getDesc() {
        return desc;
    }

    /**
     * Unlike the interstitial model, this one exposes the countdown asset (id 22).
     */
    public final AdAsset.TimeCount getTimeCount() {
        return timeCount;
    }

    public final AdAsset.Text getTitle() {
        return title;
    }

    public final AdAsset.Video getVideo() {
        return video;
    }

    public final AdAsset.Icon getAdAvatar() {
        return adAvatar;
    }

    @Override
    public final String toString() {
        return "RewardedVideo4AdObject(title=" + title + ", button=" + button + ", desc=" + desc + ", video=" + video + ", timeCount=" + timeCount + ", adAvatar=" + adAvatar + ")";
    }
}
