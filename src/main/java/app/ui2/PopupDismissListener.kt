package app.ui2

import android.widget.PopupWindow

/**
 * Stops the settings popup's count observer, registered with observeForever, once it closes.
 */
class PopupDismissListener(private val popup: SettingsPopup) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        popup.config.countLiveData.removeObserver(popup.dismissListener)
    }
}
