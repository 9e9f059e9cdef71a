/*
 * A touch listener shared by two screens: it casts its owner by mode, stops that owner's
 * auto-sliding pager and resets the pager's scroll duration. It returns false so the pager still
 * receives the gesture.
 */
package interstitial.ad;

import android.view.MotionEvent;
import android.view.View;

import app.ads.RewardedVerticalAd;

import core.AdBase;

public final class SliderTouchListener implements View.OnTouchListener {
    public final int mode;
    public final AdBase owner;

    // Mode 0 drives a BigImageInterstitial pager, any other mode a RewardedVerticalAd pager.
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                BigImageInterstitial bigImageInterstitial = (BigImageInterstitial) this.owner;
                bigImageInterstitial.pager.stopSliding();
                bigImageInterstitial.pager.resetScrollDuration();
                return false;
            default:
                // Any mode other than 0 casts to RewardedVerticalAd, so pairing such a mode with
                // another owner type throws ClassCastException on the first touch.
                RewardedVerticalAd rewardedVerticalAd = (RewardedVerticalAd) this.owner;
                rewardedVerticalAd.pager.stopSliding();
                rewardedVerticalAd.pager.resetScrollDuration();
                return false;
        }
    }

    public SliderTouchListener(AdBase adBase, int i) {
        this.mode = i;
        this.owner = adBase;
    }
}
