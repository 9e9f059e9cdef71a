package app.ui

/**
 * A view's margins as they were before any insets were added.
 */
data class Margins(val left: Int, val top: Int, val right: Int, val bottom: Int)
