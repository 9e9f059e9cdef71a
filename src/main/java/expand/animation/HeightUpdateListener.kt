/*
 * Writes each animated Int from ExpandToggle's animator into its item's layout params; reassigning
 * them requests a new layout.
 */
package expand.animation

import android.animation.ValueAnimator

class HeightUpdateListener(private val owner: ExpandToggle) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val view = owner.item
        view.layoutParams = view.layoutParams.apply { height = animation.animatedValue as Int }
    }
}
