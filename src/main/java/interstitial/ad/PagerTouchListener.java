/*
 * Stops the full-image interstitial's auto-sliding pager and resets its scroll duration on each
 * touch. It returns false so the pager still handles the gesture itself.
 */
package interstitial.ad;

import android.view.MotionEvent;
import android.view.View;

public final class PagerTouchListener implements View.OnTouchListener {
    public final FullImageInterstitial owner;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FullImageInterstitial fullImageInterstitial = this.owner;
        fullImageInterstitial.pager.stopSliding();
        fullImageInterstitial.pager.resetScrollDuration();
        return false;
    }

    public PagerTouchListener(FullImageInterstitial owner) {
        this.owner = owner;
    }
}
