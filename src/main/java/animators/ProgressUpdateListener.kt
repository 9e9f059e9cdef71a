package animators

import android.animation.ValueAnimator
import com.example.tiktok.ui.images.ImageStateView

/**
 * Moves the progress arc of the state view: the animated value is its sweep angle.
 */
class ProgressUpdateListener(val view: ImageStateView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.sweepAngle = animation.animatedValue as Float
        view.invalidate()
    }
}
