package animators

import android.animation.ValueAnimator
import com.example.tiktok.ui.images.ImageStateView

/**
 * Turns the running arc of the state view: the animated value is its start angle.
 */
class SpinUpdateListener(val view: ImageStateView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.startAngle = animation.animatedValue as Float
        view.invalidate()
    }
}
