/*
 * Touch listener for BigImageAdView's pager. On each touch event it stops auto-sliding and resets
 * the scroll duration, then returns false so the pager still handles swipes.
 */
package appopen.ui;

import android.view.MotionEvent;
import android.view.View;

public final class BigImageTouchListener implements View.OnTouchListener {
    public final BigImageAdView adView;

    public BigImageTouchListener(BigImageAdView bigImageAd) {
        this.adView = bigImageAd;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BigImageAdView bigImageAd = this.adView;
        bigImageAd.imagePager.stopSliding();
        bigImageAd.imagePager.resetScrollDuration();
        return false;
    }
}
