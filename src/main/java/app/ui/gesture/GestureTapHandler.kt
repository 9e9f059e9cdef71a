package app.ui.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup

/**
 * Detects single taps on the given parent through a [GestureDetector]
 * and forwards confirmed taps to [onTap].
 */
class GestureTapHandler(
    parent: ViewGroup,
    val onTap: () -> Unit
) {

    /**
     * Sees only the events the caller hands to detector.onTouchEvent.
     */
    val detector = GestureDetector(
        parent.context,
        TapGestureListener()
    )

    // Forwards confirmed single taps to the callback
    inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            // Required to receive subsequent gesture events
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return super.onSingleTapUp(e)
        }

        // Fires only once the double-tap timeout passes without a second tap, so each tap reaches
        // onTap slightly delayed.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onTap()
            return super.onSingleTapConfirmed(e)
        }
    }
}
