/*
 * Copies each animation frame's value into the owning view's fillOffset and invalidates the view
 * so it redraws. The animator must produce Float values, or the cast throws.
 */
package app.browser2

import android.animation.ValueAnimator
import com.example.tiktok.ui.browser.DownloadImageView

internal class DownloadAnimatorUpdateListener(
    val owner: DownloadImageView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        owner.fillOffset = animation.animatedValue as Float
        owner.invalidate()
    }
}
