/*
 * Makes the view visible as soon as the animation starts, so an entering animation shows from its
 * first frame; the other callbacks do nothing.
 */
package app.ui

import android.animation.Animator
import android.view.View

class ShowOnStartListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
