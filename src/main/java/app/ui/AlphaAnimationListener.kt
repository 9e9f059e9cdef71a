/*
 * Copies each frame's Float value to the view's alpha; an animator with non-Float values fails the
 * cast.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View

class AlphaAnimationListener(val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.alpha = (animator.animatedValue as Float)
    }
}
