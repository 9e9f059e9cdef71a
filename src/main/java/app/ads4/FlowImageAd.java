/*
 * Holds the assets of an image ad, each field tagged with a numeric id through FieldId, and judges
 * the ad by its images alone. The getters expose only the title, description, button and images.
 */
package app.ads4;

import fields.FieldId;

import ads.AdObject;

import android.text.TextUtils;

public final class FlowImageAd extends AdObject {

    @FieldId(id = 1)
    private AdAsset.Text title;

    @FieldId(id = 2)
    private AdAsset.Tag tag;

    @FieldId(id = 3)
    private AdAsset.Button2 button;

    @FieldId(id = 4)
    private AdAsset.Images images;

    @FieldId(id = 8)
    private AdAsset.Text desc;

    @FieldId(id = 20)
    private AdAsset.Text social;

    @FieldId(id = 21)
    private AdAsset.AdChoices adchoices;

    @FieldId(id = 23)
    private AdAsset.Sponsor sponsor;

    /**
     * Labels the output FlowImgBAdObject and prints every asset field, with null ones shown as
     * null.
     */
    @Override
    public final String toString() {
        StringBuilder  sb = new StringBuilder();
        sb.append("FlowImgBAdObject(title=");
        sb.append(title);
        sb.append(", tag=");
        sb.append(tag);
        sb.append(", button=");
        sb.append(button);
        sb.append(", images=");
        sb.append(images);
        sb.append(", desc=");
        sb.append(desc);
        sb.append(", social=");
        sb.append(social);
        sb.append(", adchoices=");
        sb.append(adchoices);
        sb.append(", sponsor=");
        sb.append(sponsor);
        sb.append(")");
        return sb.toString();
    }

    // Valid only with at least one image and every image having a URL.
    @Override
    public final boolean isValid() {

        if(images != null && images.getImages() != null && images.getImages().length >= 1) {
            // Example: three images where the second has an empty or null URL make the ad invalid,
            // even though the others have URLs.
            for(AdAsset.Image image: images.getImages()) {
                if(TextUtils.isEmpty(image.getUrl())) {
                    return false;
                }
            }
        } else {
            // A missing images asset, a null array or an empty array all count as invalid.
            return false;
        }

        return true;
    }

    public final AdAsset.Button2 getButton() {
        return button;
    }

    public final AdAsset.Text getDesc() {
        return desc;
    }

    public final AdAsset.Images getImages() {
        return images;
    }

    public final AdAsset.Text getTitle() {
        return title;
    }

}
