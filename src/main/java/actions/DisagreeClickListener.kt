package actions

import android.view.View
import app.ui2.DisclaimerDialog

/**
 * Disagree button of the mandatory disclaimer (kind 3): closes the dialog and leaves the activity
 * without storing the agreement, so the disclaimer shows again on the next start.
 */
class DisagreeClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = target as DisclaimerDialog
        dialog.dismiss()
        dialog.activity.finish()
    }
}
