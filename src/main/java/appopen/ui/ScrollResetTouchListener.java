/*
 * For every touch event, calls resetScroll on its AdHostView and returns false, so the touched
 * view still handles the event.
 */
package appopen.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollResetTouchListener implements View.OnTouchListener {
    public final AdHostView owner;

    public ScrollResetTouchListener(AdHostView trackedAdView) {
        this.owner = trackedAdView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.owner.resetScroll();
        return false;
    }
}
