/* Stand-in for Meta Audience Network: NativeAdLayout, the frame a native ad's views go in. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context) {
        super(context);
    }
}
