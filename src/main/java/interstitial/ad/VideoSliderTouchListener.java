/*
 * Stops the video interstitial's fallback image pager from auto-sliding and resets its scroll
 * duration on touch, returning false so the pager still scrolls. onVideoError attaches it only
 * once a pager has been found.
 */
package interstitial.ad;

import android.view.MotionEvent;
import android.view.View;

public final class VideoSliderTouchListener implements View.OnTouchListener {
    public final HorizontalVideoInterstitial owner;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        HorizontalVideoInterstitial horizontalVideoInterstitial = this.owner;
        horizontalVideoInterstitial.pager.stopSliding();
        horizontalVideoInterstitial.pager.resetScrollDuration();
        return false;
    }

    public VideoSliderTouchListener(HorizontalVideoInterstitial owner) {
        this.owner = owner;
    }
}
