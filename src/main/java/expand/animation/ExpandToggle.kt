/*
 * Animates a view's height from its current layout height either to its measured full height or to
 * zero, and swaps the toggle icon to match. animIndex picks the direction (true expands, false
 * collapses) and is never changed here, so callers set it before each animateHeight.
 * HeightUpdateListener writes every frame into the item's layout params.
 */
package expand.animation

import android.animation.ValueAnimator
import android.graphics.drawable.Animatable
import android.os.Build
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.snapmate.tiktokdownloadernowatermark.R

class ExpandToggle(val item: View, private val icon: AppCompatImageView, within: Boolean)  {

    private var heightAnimator: ValueAnimator? = null
    var animIndex = within

    fun animateHeight() {
        val screenWidth = item.context.resources.displayMetrics.widthPixels
        // Measure the content at the screen width minus 64dp of horizontal space
        val expandedWidth = screenWidth - (64 * item.context.resources.displayMetrics.density + .5f).toInt()
        val expandedHeightSpec = View.MeasureSpec.makeMeasureSpec(expandedWidth, View.MeasureSpec.EXACTLY)
        // The width is exact, and a height spec of 0 is UNSPECIFIED, so measuredHeight is the full
        // height the content wants.
        item.measure(expandedHeightSpec, 0)
        val expandedHeight = item.measuredHeight

        // The start is the current layout height, so toggling in mid-animation continues from the
        // partly written height.
        val collapseHeight = item.layoutParams.height
        val targetHeight = if (animIndex) expandedHeight else 0

        // Cancelling first stops two animators from writing heights to the same view.
        heightAnimator?.cancel()
        heightAnimator = null

        // Above API 21, animated vector drawables are set and started in place; otherwise the
        // static end-state icon is shown.
        if (Build.VERSION.SDK_INT > 21) {
            if (animIndex) {
                icon.setImageResource(R.drawable.avd_anim_expand_to_narrow)
                val avd = icon.drawable as Animatable
                avd.start()
            } else {
                icon.setImageResource(R.drawable.avd_anim_narrow_to_expand)
                val avd = icon.drawable as Animatable
                avd.start()
            }
        } else {
            if (animIndex) {
                icon.setImageResource(R.drawable.home_narrow_icon)
            } else {
                icon.setImageResource(R.drawable.home_expand_icon)
            }
        }

        heightAnimator = ValueAnimator.ofInt(collapseHeight, targetHeight).apply {
            duration = 200
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener(HeightUpdateListener(this@ExpandToggle))
            start()
        }
    }

}
