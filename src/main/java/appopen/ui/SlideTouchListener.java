/*
 * Touch listener that stops the AdHostView pager's auto-sliding and resets its scroll duration on
 * every touch event. It returns false so the pager keeps handling swipes.
 */
package appopen.ui;

import android.view.MotionEvent;
import android.view.View;

public final class SlideTouchListener implements View.OnTouchListener {
    public final AdHostView owner;

    public SlideTouchListener(AdHostView trackedAdView) {
        this.owner = trackedAdView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AdHostView trackedAdView = this.owner;
        trackedAdView.viewPager.stopSliding();
        trackedAdView.viewPager.resetScrollDuration();
        return false;
    }
}
