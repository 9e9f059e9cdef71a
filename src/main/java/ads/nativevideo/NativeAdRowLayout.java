/*
 * Horizontal row that sizes each child to one third of the row width less two 3dp gaps, with the
 * height set from the bound native ad's aspect ratio. The width starts as the screen width and is
 * replaced by the laid-out width. applyAspectRatio runs again only when that width changes, and
 * does nothing without a nativeAd.
 */
package ads.nativevideo;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public final class NativeAdRowLayout extends LinearLayout {
    public int spacing;
    public int width;
    public NativeAdLoader2 nativeAd;

    public final void applyAspectRatio() {
        NativeAdLoader2 nativeAdLoader2 = ((NativeAdRowLayout) this).nativeAd;
        if (nativeAdLoader2 != null) {
            float f = 0.0f;
            AspectRatioProvider adConfig = nativeAdLoader2.getAdConfig();
            if (adConfig != null) {
                f = ((NativeAdAspectRatio) adConfig).getAspectRatio();
            }
            // Falls back to 1.79 when the loader has no ratio provider or the provider returns 0.
            if (f == 0.0f) {
                f = 1.79f;
            }
            // Three children share the row, separated by two gaps.
            int childCount = (((NativeAdRowLayout) this).width - (((NativeAdRowLayout) this).spacing * 2)) / 3;
            // Example: a width of 1080 and a spacing of 8 give (1080 - 16) / 3 = 354 per child;
            // with ratio 1.79 the height is 354 / 1.79, truncated to 197.
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                view.getLayoutParams().width = childCount;
                view.getLayoutParams().height = (int) (((float) childCount) / f);
            }
        }
    }

    public NativeAdRowLayout(Context context) {
        super(context);
        setOrientation(android.widget.LinearLayout.HORIZONTAL);
        ((NativeAdRowLayout) this).width = getResources().getDisplayMetrics().widthPixels;
        ((NativeAdRowLayout) this).spacing = (int) TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 3.0f, getResources().getDisplayMetrics());
    }

    @Override
    public final void onLayout(boolean changed, int l, int top, int r, int bottom) {
        super.onLayout(changed, l, top, r, bottom);
        int width = r - l;
        // Recomputing only on a width change keeps applyAspectRatio from running on every layout
        // pass.
        if (((NativeAdRowLayout) this).width != width) {
            ((NativeAdRowLayout) this).width = width;
            applyAspectRatio();
        }
    }
}
