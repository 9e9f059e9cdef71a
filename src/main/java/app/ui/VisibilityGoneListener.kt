/*
 * Hides the view with GONE when the animation ends. A cancel is followed by an end callback, so a
 * cancelled animation hides the view too.
 */
package app.ui

import android.animation.Animator
import android.view.View

class VisibilityGoneListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = Unit
}
