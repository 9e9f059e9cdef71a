/*
 * Requests insets once the view is attached to a window, removing itself first so this happens
 * only once.
 */
package app.ui

import android.view.View
import androidx.core.view.ViewCompat

class ApplyInsetsOnAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        ViewCompat.requestApplyInsets(v)
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Do nothing
    }
}
