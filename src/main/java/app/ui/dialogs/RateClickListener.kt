package app.ui.dialogs

import android.view.View
import app.review.AppUpdateChecker
import app.ui2.SettingsPopup

/**
 * Rate button of the settings popup (kind 2): closes the popup and asks for an in-app review.
 */
class RateClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val popup = target as SettingsPopup
        popup.dismiss()
        AppUpdateChecker.requestReview()
    }
}
