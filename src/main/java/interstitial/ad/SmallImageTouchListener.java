/*
 * Stops the small-image interstitial's auto-sliding pager and resets its scroll duration whenever
 * the pager is touched, returning false so the pager still handles the gesture. It is attached
 * only after onCreate finds a pager.
 */
package interstitial.ad;

import android.view.MotionEvent;
import android.view.View;

public final class SmallImageTouchListener implements View.OnTouchListener {
    public final SmallImageInterstitial owner;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SmallImageInterstitial smallImageInterstitial = this.owner;
        smallImageInterstitial.pager.stopSliding();
        smallImageInterstitial.pager.resetScrollDuration();
        return false;
    }

    public SmallImageTouchListener(SmallImageInterstitial owner) {
        this.owner = owner;
    }
}
