/*
 * Ad object for a video ad whose asset fields are tagged with FieldId numbers. It counts as valid
 * only when a video asset with a non-empty URL is present, and it exposes getters for title,
 * button, video and desc.
 */
package app.ads4;

import ads.AdObject;

import android.text.TextUtils;

import fields.FieldId;

public final class FlowVideoAdObject
        extends AdObject {

    @Override
    public final String toString() {
        return "FlowVideoAdObject(title=" + title + ", tag=" + tag + ", button=" + button + ", video=" + video + ", desc=" + desc + ", social=" + social + ", adchoices=" + adchoices + ", sponsor=" + sponsor + ")";
    }

    @Override
    public final boolean isValid() {
        // A missing video, or a video whose URL is null or empty, makes the ad invalid; the other
        // assets are not checked at all.
        return video != null && !TextUtils.isEmpty(video.getUrl());
    }

    public final AdAsset.Text getTitle() {
        return title;
    }

    public final AdAsset.Button2 getButton() {
        return button;
    }

    public final AdAsset.Video getVideo() {
        return video;
    }

    public final AdAsset.Text getDesc() {
        return desc;
    }

    @FieldId(id = 1)
    private AdAsset.Text title;
    @FieldId(id = 2)
    private AdAsset.Tag tag;
    @FieldId(id = 21)
    private AdAsset.AdChoices adchoices;
    @FieldId(id = 3)
    private AdAsset.Button2 button;
    @FieldId(id = 8)
    private AdAsset.Text desc;
    @FieldId(id = 23)
    private AdAsset.Sponsor sponsor;
    @FieldId(id = 20)
    private AdAsset.Text social;
    @FieldId(id = 6)
    private AdAsset.Video video;
}
