package app.ads4;

import android.text.TextUtils;

import adfields.FieldId;

public final class FlowVideoAdObject
        extends AdObject {

    @Override
    public final String toString() {
        return "FlowVideoAdObject(title=" + title + ", tag=" + tag + ", button=" + button + ", video=" + video + ", desc=" + desc + ", social=" + social + ", adchoices=" + adchoices + ", sponsor=" + sponsor + ")";
    }

    /**
     * Validity depends only on the video asset, which must exist and have a non-empty URL. Title,
     * button and the other assets may be null.
     */
    @Override
    public final boolean isValid() {
        return video != null && !TextUtils.isEmpty(video.getUrl());
    }

    public final AdAssets.Text getTitle() {
        return title;
    }

    public final AdAssets.Button2 getButton() {
        return button;
    }

    public final AdAssets.Video getVideo() {
        return video;
    }

    public final AdAssets.Text getDesc() {
        return desc;
    }

    /**
     * The asset ids match RewardedVideo3AdObject for shared assets: 1 title, 3 button, 6 video, 8
     * desc.
     */
    @FieldId(id = 1)
    private AdAssets.Text title;
    @FieldId(id = 2)
    private AdAssets.Tag tag;
    @FieldId(id = 21)
    private AdAssets.AdChoices adchoices;
    @FieldId(id = 3)
    private AdAssets.Button2 button;
    @FieldId(id = 8)
    private AdAssets.Text desc;
    @FieldId(id = 23)
    private AdAssets.Sponsor sponsor;
    @FieldId(id = 20)
    private AdAssets.Text social;
    @FieldId(id = 6)
    private AdAssets.Video video;
}
