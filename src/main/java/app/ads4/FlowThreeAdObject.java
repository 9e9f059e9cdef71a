/*
 * Native ad layout with title, tag, button, image set, description, ad-choices and sponsor assets.
 * Its FieldId numbers are the asset ids that AdObjectTypeAdapter.parseNativeAd uses to fill these
 * fields by reflection.
 */
package app.ads4;

import ads.AdObject;

import android.text.TextUtils;

import fields.FieldId;

public final class FlowThreeAdObject extends AdObject
{
    /**
     * Each id must match an asset id in the ad's asset list; an id with no asset leaves its field
     * null.
     */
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

    @FieldId(id = 21)
    private AdAsset.AdChoices adChoices;

    @FieldId(id = 23)
    private AdAsset.Sponsor sponsor;

    public final AdAsset.Text getTitle()
    {
        return title;
    }

    public final AdAsset.Text getDesc()
    {
        return desc;
    }

    public final AdAsset.Button2 getButton()
    {
        return button;
    }

    public final AdAsset.Images getImages()
    {
        return images;
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("FlowImgSThreeAdObject(")
                .append("title").append('=').append(title).append(", ")
                .append("tag").append('=').append(tag).append(", ")
                .append("button").append('=').append(button).append(", ")
                .append("images").append('=').append(images).append(", ")
                .append("desc").append('=').append(desc).append(", ")
                .append("adchoices").append('=').append(adChoices).append(", ")
                .append("sponsor").append('=').append(sponsor).append(")");
        return sb.toString();
    }

    /**
     * The ad is usable only with at least three images, each with a non-empty URL. For example,
     * three images with one empty URL fail, while four images that all have URLs pass; the other
     * assets are not checked.
     */
    @Override
    public final boolean isValid()
    {
        if (images == null || images.getImages() == null) return false;

        if (images.getImages().length < 3) return false;

        for (AdAsset.Image image : images.getImages())
            if (TextUtils.isEmpty(image.getUrl())) return false;

        return true;
    }
}
