/*
 * Holds the assets of a rewarded video ad, each field tagged with a FieldId number. isValid
 * decides from the video and popup link alone whether the ad can be used. Only those two and the
 * time count are exposed by getters.
 */
package app.ads4;

import ads.AdObject;

import android.text.TextUtils;

import fields.FieldId;

/**
 * Title, desc, adAvatar and button have no getters here; toString is their only reader in this
 * class.
 */
public final class  RewardedVideo5AdObject extends AdObject {
    @FieldId(id = 1)
    private AdAsset.Text title;

    @FieldId(id = 8)
    private AdAsset.Text desc;

    @FieldId(id = 17)
    private AdAsset.Icon adAvatar;

    @FieldId(id = 3)
    private AdAsset.Button2 button;

    @FieldId(id = 6)
    private AdAsset.Video video;

    @FieldId(id = 22)
    private AdAsset.TimeCount timeCount;

    @FieldId(id = 29)
    private AdAsset.Link popupLink;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RewardedVideo201AdObject(title=");
        sb.append(this.title);
        sb.append(", button=");
        sb.append(this.button);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", video=");
        sb.append(this.video);
        sb.append(", timeCount=");
        sb.append(this.timeCount);
        sb.append(", adAvatar=");
        sb.append(this.adAvatar);
        sb.append(", popupLink=");
        sb.append(this.popupLink);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Valid only when there is a video with a non-empty URL and a popup link with non-empty text.
     * Title, description, button, avatar and time count are optional.
     */
    @Override
    public final boolean isValid() {
        AdAsset.Video video = this.video;
        if (video != null) {
            String url = video.getUrl();
            // A video whose URL is null or "" returns false at once, so the popup link is never
            // examined.
            if (url == null || url.length() == 0) {
                return false;
            }
            AdAsset.Link link = this.popupLink;
            // TextUtils.isEmpty treats null and "" alike. A link object holding null text fails
            // just as a missing link does.
            return link != null && !TextUtils.isEmpty(link.getLink());
        }
        return false;
    }

    public final AdAsset.Link getPopupLink() {
        return this.popupLink;
    }

    public final AdAsset.TimeCount getTimeCount() {
        return this.timeCount;
    }

    public final AdAsset.Video getVideo() {
        return this.video;
    }
}
