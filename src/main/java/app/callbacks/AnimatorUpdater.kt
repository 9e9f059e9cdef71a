/*
 * Forwards animation frames to a view chosen by kind. Kind 0 sets a tutorial motion layout's
 * progress to the animated value, and any other kind updates a circle progress view's sweep angle
 * and redraws it.
 */
package app.callbacks

import android.animation.ValueAnimator
import app.binding.TutorialBaseBinding
import com.example.tiktok.ui.audio.CircleProgressView

class AnimatorUpdater(
    private val target: Any, private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as TutorialBaseBinding).tutorial.motionLayout.progress =
                animation.animatedValue as Float

            else -> (target as CircleProgressView).apply {
                sweepAngle = (animator?.animatedValue as? Float) ?: 0f
                invalidate()
            }
        }
    }
}
