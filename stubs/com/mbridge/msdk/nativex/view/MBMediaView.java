/* Stand-in for Mintegral (MBridge SDK): MBMediaView; setNativeAd() shows a coloured box with the word "Ad". */
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.Campaign;

import adstub.PlaceholderAds;

public class MBMediaView extends FrameLayout {

    public MBMediaView(Context context) {
        super(context);
    }

    public void setNativeAd(Campaign campaign) {
        removeAllViews();
        addView(PlaceholderAds.box(getContext(), 0xFFEF6C00),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void destory() {
        removeAllViews();
    }
}
