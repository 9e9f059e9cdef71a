package ui

import android.view.View

object TextSpanUtils {

    /**
     * Grid column count: how many items of itemWidth px fit across the view, at least one. Before
     * layout (width 0) the screen width is used.
     */
    @JvmStatic
    fun spanCount(view: View, itemWidth: Float): Int {
        val width = if (view.width > 0) view.width else view.resources.displayMetrics.widthPixels
        return (width / itemWidth).toInt().coerceAtLeast(1)
    }
}
