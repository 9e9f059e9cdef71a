package app.sale3

import android.view.View
import app.ui.openPlayStore
import app.ui2.SettingsPopup

/**
 * Update button of the settings popup (kind 2): closes the popup and opens the app's store page.
 */
class UpdateClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val popup = target as SettingsPopup
        popup.dismiss()
        popup.activity.openPlayStore()
    }
}
