package homeholder

import android.view.View
import app.ads3.AdPreferences
import app.binding.LinearLayoutBinding
import app.media.ListItem
import app.review.AppUpdateChecker

/**
 * The rate prompt's positive button: asks for the in-app review and marks the prompt as answered
 * (rate_in_version 45, the version the home list compares with), so it is not offered again.
 */
class RateAppClickListener(private val binding: LinearLayoutBinding, private val item: ListItem.RateApp) : View.OnClickListener {
    override fun onClick(v: View?) {
        AdPreferences.instance!!.prefs.edit().putInt("rate_in_version", 45).apply()
        binding.root.visibility = View.GONE
        AppUpdateChecker.requestReview()
    }
}

/**
 * The rate prompt's other button: holds no item and does nothing.
 */
object RateAppNoOp : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
