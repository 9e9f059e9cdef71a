/*
 * Splash ad object whose field id 6 holds a video asset. It counts as valid only when the video
 * exists and has a non-empty cover.
 */
package app.ads4;

import ads.AdObject;

import android.text.TextUtils;

import fields.FieldId;

// @ToString (lombok): toString() is written out below.
public final class SplashVideoAdObject extends AdObject {

    @FieldId(id = 6)
    private AdAsset.Video video;

    @Override
    public boolean isValid() {
        return video != null && !TextUtils.isEmpty(video.getCover());
    }

    @Override
    public String toString() {
        return "SplashVideoAdObject(video=" + this.video + ")";
    }
}
