package overlay;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Shows the ad label once the floating view's icon has been laid out with a size.
 */
public final class OverlayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final FloatingAdView floatingView;
    private final View label;

    public OverlayLayoutListener(FloatingAdView floatingView, View label) {
        this.floatingView = floatingView;
        this.label = label;
    }

    @Override
    public void onGlobalLayout() {
        View icon = floatingView.iconView;
        if (icon != null && icon.getWidth() > 0 && icon.getHeight() > 0) {
            label.setVisibility(View.VISIBLE);
            icon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
