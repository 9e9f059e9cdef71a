/*
 * Sets a view's padding to the given base padding plus system window insets on the chosen sides.
 * Margin and gravity are ignored, and the left and right flags are fixed false.
 */
package app.ui

import android.view.View
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingApplier(val applyTop: Boolean, val applyBottom: Boolean) :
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
        val start = if (applyRight) windowInsets.systemWindowInsetRight else 0
        val end = if (applyBottom) windowInsets.systemWindowInsetBottom else 0
        // start and end carry the right and bottom insets. A base bottom of 8 with a 48 inset and
        // applyBottom set gives bottom padding of 56 on every call, because the base is passed in
        // each time.
        view.setPadding(
            /* left = */ padding.left + left,
            /* top = */ padding.top + top,
            /* right = */ padding.right + start,
            /* bottom = */ padding.bottom + end,
        )
    }
}
