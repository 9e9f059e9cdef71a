package app.task

import android.view.View
import app.ui.showKeyboard
import com.garterix.inhouse.ui.ScrollImage

/**
 * Work posted to a view's queue once it is laid out; kind picks the job. 2: focus the view (the
 * search field) and open the keyboard on it. 6: the next pass of a scrolling image.
 */
class ScrollTask(
    val view: View,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                view.requestFocus()
                view.showKeyboard()
            }
            6 -> ScrollImage.runScrollStep(view as ScrollImage)
        }
    }
}
