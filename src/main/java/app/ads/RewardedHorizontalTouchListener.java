/*
 * Turns a press on the landscape ad's video view into an ad click. Each ACTION_DOWN calls
 * handleAdClick, and returning false leaves the event to the view.
 */
package app.ads;

import android.view.MotionEvent;

public final class RewardedHorizontalTouchListener implements android.view.View.OnTouchListener {
    public final RewardedHorizontalAd adScreen;

    public RewardedHorizontalTouchListener(RewardedHorizontalAd adScreen) {
        this.adScreen = adScreen;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(android.view.View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.adScreen.handleAdClick();
        }
        return false;
    }
}
