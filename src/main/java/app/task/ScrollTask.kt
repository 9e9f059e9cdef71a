package app.task

import android.view.View
import app.ui.showKeyboard

/**
 * Work posted to a view's queue once it is laid out; kind picks the job. 2: focus the view (the
 * search field) and open the keyboard on it.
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
        }
    }
}
