/*
 * Makes a ScrollImage's image view follow an animator vertically, setting its Y to each animated
 * value.
 */
package inhouse;

import android.animation.ValueAnimator;

import com.garterix.inhouse.ui.ScrollImage;

import java.util.Objects;

public final class ScrollImageAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    private final ScrollImage image;

    public ScrollImageAnimatorListener(ScrollImage image) {
        this.image = image;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ScrollImage image = this.image;
        int defaultOffset = ScrollImage.DEFAULT_INDEX;
        Objects.requireNonNull(image);
        // The animator must produce Integer values, or this cast throws; for example, a value of
        // 120 sets Y to 120.0.
        int value = (Integer) animation.getAnimatedValue();
        image.imageView.setY(value);
    }

}
