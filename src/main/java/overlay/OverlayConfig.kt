package overlay

/**
 * Size and place of the floating ad overlay that AdSessionManager shows: the overlay is sizeDp
 * wide and sits on the edge given by position, maxHeightDp along it.
 */
class OverlayConfig {
    @JvmField
    var sizeDp: Float = 0f

    @JvmField
    var position: Position = Position.RIGHT

    /**
     * The edges in the order AdOverlayLifecycle places them: left, top, right, bottom.
     */
    enum class Position {
        LEFT, TOP, RIGHT, BOTTOM;

        @JvmField
        var maxHeightDp: Float = 0f
    }
}
