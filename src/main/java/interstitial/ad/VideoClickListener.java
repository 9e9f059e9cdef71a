package interstitial.ad;

import android.view.MotionEvent;
import android.view.View;

/**
 * onTouch runs for every motion event the video view receives, not only completed taps. Only the
 * initial press of each gesture calls clickAd.
 */
public final class VideoClickListener implements View.OnTouchListener {
    public final HorizontalVideoInterstitial owner;

    public VideoClickListener(HorizontalVideoInterstitial owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.owner.clickAd();
        }
        // Returning false leaves the event unconsumed for the video view itself.
        return false;
    }
}
