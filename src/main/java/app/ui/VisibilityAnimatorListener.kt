/*
 * When the animation ends, shows the view or hides it with GONE as chosen, then runs the optional
 * callback. A cancelled animator also reports end, so a cancel reaches the same state.
 */
package app.ui

import android.animation.Animator
import android.view.View

class VisibilityAnimatorListener(
  val view: View,
  val visibleAtEnd: Boolean,
  val onEndAction: (() -> Unit)?
) : Animator.AnimatorListener {
  override fun onAnimationCancel(animation: Animator) {}

  override fun onAnimationEnd(animation: Animator) {
    view.visibility = if (visibleAtEnd) View.VISIBLE else View.GONE
    onEndAction?.invoke()
  }

  override fun onAnimationRepeat(animation: Animator) {}

  override fun onAnimationStart(animation: Animator) {}
}
