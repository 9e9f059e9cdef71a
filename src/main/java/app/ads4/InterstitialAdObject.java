/*
 * Interstitial ad model whose assets are tagged with numeric FieldId ids. It counts as valid when
 * it has a video URL or a first image URL, and exposes most assets through getters.
 */
package app.ads4;

import ads.AdObject;

import android.text.TextUtils;

import fields.FieldId;

public final class InterstitialAdObject extends AdObject {

    @FieldId(id = 1)
    private AdAsset.Text title;
    @FieldId(id = 3)
    private AdAsset.Button2 button;
    @FieldId(id = 4)
    private AdAsset.Images images;
    @FieldId(id = 8)
    private AdAsset.Text desc;
    @FieldId(id = 6)
    private AdAsset.Video video;
    @FieldId(id = 17)
    private AdAsset.Icon adAvatar;
    /**
     * The countdown asset has no getter here and appears only in toString.
     */
    @FieldId(id = 22)
    private AdAsset.TimeCount timeCount;

    /**
     * Only the first image is checked. With images whose URLs are "" and "b.jpg" and no video, the
     * result is false; a video with a non-empty URL alone is enough.
     */
    @Override
    public final boolean isValid() {
        final boolean hasVideo = video != null && !TextUtils.isEmpty(video.getUrl());
        final boolean hasImages = images != null && images.getImages() != null
                && images.getImages().length > 0 && !TextUtils.isEmpty(images.getImages()[0].getUrl());
        return hasVideo || hasImages;
    }

    public final AdAsset.Images getImages() {
        return images;
    }

    public final AdAsset.Button2 getButton() {
        return button;
    }

    public final AdAsset.Text getDesc() {
        return desc;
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
        return "InterstitialAdObject(title=" + title + ", button=" + button + ", images=" + images + ", desc=" + desc + ", video=" + video + ", timeCount=" + timeCount + ", adAvatar=" + adAvatar + ")";
    }
}
