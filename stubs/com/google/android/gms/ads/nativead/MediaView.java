/* Stand-in for Google Mobile Ads (AdMob): MediaView; NativeAdView fills it with a coloured box with the word "Ad". */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import adstub.PlaceholderAds;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }

    void showPlaceholder() {
        removeAllViews();
        addView(PlaceholderAds.box(getContext(), 0xFF1565C0),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
