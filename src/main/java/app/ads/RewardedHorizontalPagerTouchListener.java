/*
 * Touching the ad pager stops its automatic sliding and resets its scroll duration. Returning
 * false lets the pager still handle the touch itself.
 */
package app.ads;

import android.view.MotionEvent;

public final class RewardedHorizontalPagerTouchListener implements android.view.View.OnTouchListener {
    public final RewardedHorizontalAd adScreen;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(android.view.View view, MotionEvent motionEvent) {
        RewardedHorizontalAd adScreen = this.adScreen;
        adScreen.pager.stopSliding();
        adScreen.pager.resetScrollDuration();
        return false;
    }

    public RewardedHorizontalPagerTouchListener(RewardedHorizontalAd adScreen) {
        this.adScreen = adScreen;
    }
}
