/*
 * Splash ad object whose images field is mapped by field id 4; isValid accepts it only when that
 * image array exists, is non-empty and every image has a non-empty URL.
 */
package app.ads4;

import ads.AdObject;

import android.text.TextUtils;

import fields.FieldId;

/**
 * splash image.
 */
public final class SplashImgAd extends AdObject {

    @FieldId(id = 4) private AdAsset.Images images;

    @Override
    public final String toString() {
        return "SplashImgAdObject(images=" + this.images + ")";
    }

    @Override
    public final boolean isValid() {
        if (images == null) return false;
        if (images.getImages() == null) return false;
        if (images.getImages().length < 1) return false;
        for (AdAsset.Image img : images.getImages()) {
            if (TextUtils.isEmpty(img.getUrl())) {
                return false;
            }
        }
        return true;
    }
}
