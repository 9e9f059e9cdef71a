package ol;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * The Scroller ViewPagerCustomScroll puts in place of ViewPager's own: every scroll takes
 * durationFactor times the duration it was asked for, so a factor of 10 slows auto-sliding and 1
 * restores the normal speed.
 */
public class FixedSpeedScroller extends Scroller {
    public double durationFactor = 1.0;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationFactor));
    }
}
