/* Stand-in for Meta Audience Network: MediaView; NativeAd.registerViewForInteraction() fills it with a coloured box with the word "Ad". */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import adstub.PlaceholderAds;

public class MediaView extends RelativeLayout {

    private MediaViewListener listener;

    public MediaView(Context context) {
        super(context);
    }

    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }

    void showPlaceholder() {
        removeAllViews();
        FrameLayout box = PlaceholderAds.box(getContext(), 0xFF3949AB);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void destroy() {
        removeAllViews();
    }
}
