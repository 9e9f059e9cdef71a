/*
 * Touch listener for FullImageAdView's pager. Every touch event stops auto-sliding and resets the
 * scroll duration, and returning false lets the pager still process the swipe.
 */
package appopen.ui;

import android.view.MotionEvent;
import android.view.View;

public final class FullImageTouchListener implements View.OnTouchListener {
    public final FullImageAdView adView;

    public FullImageTouchListener(FullImageAdView fullImageAd) {
        this.adView = fullImageAd;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FullImageAdView fullImageAd = this.adView;
        fullImageAd.pager.stopSliding();
        fullImageAd.pager.resetScrollDuration();
        return false;
    }
}
