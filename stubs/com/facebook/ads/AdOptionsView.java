/* Stand-in for Meta Audience Network: AdOptionsView, the small "AdChoices" label. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdOptionsView extends LinearLayout {

    /**
     * Ignores nativeAd and nativeAdLayout, which the real view uses.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        TextView label = new TextView(context);
        label.setText("AdChoices");
        label.setTextColor(Color.GRAY);
        addView(label);
    }
}
