/*
 * Touch listener for SmallImageAdView's viewPager. On each touch event it stops auto-sliding and
 * resets the scroll duration, and it returns false so the pager still handles the swipe itself.
 */
package appopen.ui;

import android.view.MotionEvent;
import android.view.View;

public final class SmallImageTouchListener implements View.OnTouchListener {
    public final SmallImageAdView adView;

    public SmallImageTouchListener(SmallImageAdView smallImageAd) {
        this.adView = smallImageAd;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SmallImageAdView smallImageAd = this.adView;
        smallImageAd.viewPager.stopSliding();
        smallImageAd.viewPager.resetScrollDuration();
        return false;
    }
}
