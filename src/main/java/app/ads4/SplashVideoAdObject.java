package app.ads4;

import android.text.TextUtils;

import lombok.ToString;
import schema.FieldId;

@ToString
public final class SplashVideoAdObject extends AdObject {

    @FieldId(id = 6)
    private AdAsset.Video video;

    @Override
    public boolean isValid() {
        return video != null && !TextUtils.isEmpty(video.getCover());
    }
}
