/* Stand-in for Pangle (PAG SDK): PAGMediaView, here a coloured box with the word "Ad". */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.PlaceholderAds;

public class PAGMediaView extends FrameLayout {

    public PAGMediaView(Context context) {
        super(context);
        addView(PlaceholderAds.box(context, 0xFFC62828),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
