package app.ui

/**
 * A view's padding as it was before any insets were added.
 */
data class Spacing(val left: Int, val top: Int, val right: Int, val bottom: Int)
