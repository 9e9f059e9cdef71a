package screens

import androidx.lifecycle.Observer
import app.ads3.AdPreferences
import app.download4.DownloadInfo
import app.ui.dialogs.RateDialog
import com.example.tiktok.activities.MainActivity

/**
 * MainActivity's observer of the downloads its view model reports (viewModel.events); kind 0
 * asks for a rating once the flag in AdPreferences is set.
 */
class MainStateObserver(private val activity: MainActivity, private val kind: Int) : Observer<DownloadInfo> {
    override fun onChanged(value: DownloadInfo) {
        // The loaded flag is cleared before the rate dialog is shown, so one set of the flag
        // produces one dialog.
        val preferences = AdPreferences.instance!!
        if (preferences.loaded) {
            preferences.loaded = false
            RateDialog(activity, value.id).show()
        }
    }
}
