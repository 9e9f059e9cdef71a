/*
 * Keeps the user's download allowance in LiveData, backed by shared preferences, and grants five
 * more downloads when a rewarded ad completes. showRewardedAds takes the most recently registered
 * activity, shows the ad, and on success shows the congrats dialog and adds the bonus. On failure
 * it offers up to two retries through a dialog, then shows an error dialog. Each dialog is shown
 * only when no fragment with its class-name tag exists, so repeated calls do not stack copies.
 */
package app.download.count

import ad.helper.showAdAndAwait
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.dialog.AdsFailedDialog
import app.dialog.AdsTryAgainDialog
import prefs.AppPrefs
import app.ui.openBilling
import app.ui.showDialog
import com.example.tiktok.BaseApplication
import com.example.tiktok.screen.dialog.ads.CongratsDialog
import com.snapmate.tiktokdownloadernowatermark.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DownloadCountManager {
    val countLiveData = MutableLiveData<Int>()

    /**
     * Counts above 99 show a string resource instead of the number, so 99 shows "99" but 100 shows
     * the resource text.
     */
    val countLabel: LiveData<String> = countLiveData.map {
        if (it > 99) BaseApplication.instance!!.getString(R.string.more_99) else it.toString()
    }

    /**
     * Runs on the main dispatcher, which the LiveData value writes in saveDownloadCount need;
     * retries and the launcher classes start their coroutines here.
     */
    val scope = MainScope()
    var rewardPending = false

    // Insertion order, so the last entry is the activity registered most recently.
    val activities = LinkedHashMap<String, AppCompatActivity>()

    init {
        AppPrefs.isSetupDone
        // A fresh install has no stored key, so the allowance starts at 5.
        countLiveData.value =
            AppPrefs.sharedPreferences.getInt("download_count", 5)

    }

    /**
     * retry counts earlier failures: a failure at 0 or 1 offers another try with retry plus one,
     * and a failure at 2 shows the error dialog, so there are at most three attempts. Nothing
     * happens when no activity is registered.
     */
    suspend fun showRewardedAds(retry: Int = 0) {
        val activity = getCurrentActivity() ?: return
        val enableAd = !BaseApplication.instance!!.subscriptionManager.isPremium()
        if (activity.showAdAndAwait(enableAd)) {
            // Thanh cong
            showCongratsDialog()
            addBonusCount()
        } else {
            if (retry < 2) {
                val fm = activity.supportFragmentManager
                // The dialog click handler is not a suspend function, so the next attempt runs as
                // a new coroutine in the shared scope.
                val onRetry: () -> Unit = {
                    scope.launch {
                        showRewardedAds(retry + 1)
                    }
                }
                val tag = AdsTryAgainDialog::class.java.name
                // If a try-again dialog is already showing, this failure adds nothing and waits on
                // the existing dialog's retry.
                if (fm.findFragmentByTag(tag) == null) {
                    val dialog = AdsTryAgainDialog().also { it.onActionClick = onRetry }
                    fm.showDialog(dialog, tag)

                }
            } else {
                // Retry that bai, show loi
                val fm = activity.supportFragmentManager
                val tag = AdsFailedDialog::class.java.name
                if (fm.findFragmentByTag(tag) == null) {
                    fm.showDialog(AdsFailedDialog(), tag)
                }
            }
        }
    }

    fun showCongratsDialog() {
        val activity = getCurrentActivity() ?: return
        val fm = activity.supportFragmentManager
        val dialog = CongratsDialog().apply {
            // The 5 shown here matches the bonus that addBonusCount adds.
            arguments = Bundle().apply { putInt("count", 5) }
        }
        val tag = CongratsDialog::class.java.name
        if (fm.findFragmentByTag(tag) == null) {
            val cancelCallback : (isUpgrade: Boolean)-> Unit= {isUpgrade->
                EmptyAction.invoke()
                if (isUpgrade) {
                    // Billing opens only when the dialog reports an upgrade choice.
                    activity.openBilling()
                }
            }
            dialog.cancelCallback = cancelCallback
            fm.showDialog(dialog, tag
            )
        }

    }

    /**
     * Returns null when no activity is registered.
     */
    fun getCurrentActivity() = activities.entries.lastOrNull()?.value

    fun addBonusCount() {
        // An unset value counts as 5, so it becomes 10; a count of 3 becomes 8.
        val currentCount = countLiveData.value ?: 5
        saveDownloadCount(currentCount + 5)
    }

    fun saveDownloadCount(count: Int) {
        countLiveData.value = count
        // apply writes in the background, while the LiveData updates at once for observers.
        AppPrefs.sharedPreferences.edit().putInt("download_count", count).apply()
    }
}
