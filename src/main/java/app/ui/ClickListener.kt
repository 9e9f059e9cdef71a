package app.ui

import android.view.View

/**
 * Sets this one listener on every view given; the listener tells the views apart by id.
 */
fun View.OnClickListener.setOnClickListeners(vararg views: View) {
    for (view in views) {
        view.setOnClickListener(this)
    }
}
