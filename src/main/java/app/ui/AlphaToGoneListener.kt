/*
 * Writes each frame's Float value to the view's alpha and changes nothing else about the view.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View

class AlphaToGoneListener(val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.alpha = animator.animatedValue as Float
    }
}
