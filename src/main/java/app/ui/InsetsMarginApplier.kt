/*
 * Sets a view's margins to the given base margins plus the system window insets on the chosen
 * sides. The left and right flags are fixed false, so only top and bottom can gain insets. The
 * padding and gravity arguments are ignored.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat

class InsetsMarginApplier(val applyTop: Boolean, val applyBottom: Boolean) :
    Function5<View, WindowInsetsCompat, Spacing, Margins, Int, Unit> {
    val applyLeft: Boolean = false
    val applyRight: Boolean = false

    override fun invoke(
        view: View,
        windowInsets: WindowInsetsCompat,
        padding: Spacing,
        margin: Margins,
        gravity: Int
    ) {
        val left = if (applyLeft) windowInsets.systemWindowInsetLeft else 0
        val top = if (applyTop) windowInsets.systemWindowInsetTop else 0
        val right = if (applyRight) windowInsets.systemWindowInsetRight else 0
        val bottom = if (applyBottom) windowInsets.systemWindowInsetBottom else 0
        // The layout params must be MarginLayoutParams or the cast throws. Starting from the
        // passed base rather than the current margins keeps repeated calls from stacking: a base
        // top of 16 with an inset of 24 gives 40 on every call.
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = margin.left + left
        lp.topMargin = margin.top + top
        lp.rightMargin = margin.right + right
        lp.bottomMargin = margin.bottom + bottom
        view.layoutParams = lp
    }
}
