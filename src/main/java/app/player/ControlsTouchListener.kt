package app.player

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A tap on the player shows the controls when hidden and hides them when shown.
 */
class ControlsTouchListener(private val controls: PlayerControls) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            controls.setControlsVisible(!controls.controlsVisible)
        }
        return true
    }
}
