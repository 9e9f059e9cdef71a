/*
 * Handles the choice from an ads-or-upgrade dialog. Watching an ad adds five downloads, uses one
 * of them at once, and reports success through the callback. Choosing upgrade opens billing with
 * the activity given to the constructor. When the ad fails, a toast appears and the callback is
 * not called.
 */
package app.download.count

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.dialog.AdsOrUpgradeChoice
import app.ui.openBilling
import com.example.tiktok.BaseApplication
import com.snapmate.tiktokdownloadernowatermark.R
import ad.helper.showRewardedOrInterstitialAds
import kotlinx.coroutines.launch

class RewardDialogActionHandler(
    private val manager: DownloadCountManager,
    private val activity: AppCompatActivity,
    private val callback: (Boolean) -> Unit
) : Function1<AdsOrUpgradeChoice, Unit> {
    override fun invoke(action: AdsOrUpgradeChoice) {
        when (action) {
            AdsOrUpgradeChoice.WATCH_ADS -> {
                manager.scope.launch {
                    // The ad is shown on the manager's most recently registered activity, not the
                    // one passed in, and the coroutine ends quietly if there is none.
                    val activity = manager.getCurrentActivity() ?: return@launch
                    val enableAd = !BaseApplication.instance!!.subscriptionManager.isPremium()
                    if (activity.showRewardedOrInterstitialAds(enableAd)) {
                        manager.addBonusCount()
                        manager.showCongratsDialog()
                        // One of the granted downloads is used right away
                        val count = manager.countLiveData.value ?: 5
                        manager.saveDownloadCount(count - 1)
                        callback.invoke(true)
                    } else {

                        // The callback is not called on this path, so the caller gets no failure
                        // result.
                        Toast.makeText(
                            activity,
                            R.string.load_ad_failed_please_try_again_later,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            AdsOrUpgradeChoice.UPGRADE -> activity.openBilling()
        }

    }


}
