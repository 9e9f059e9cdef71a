/*
 * Reacts to each download item by updating stored counters and requesting sale offers. Every item
 * counts toward the overall total. Non-audio items also raise the video total, request the no-ads
 * sale and advance the lucky-dialog count. No-watermark items request the monthly sale, so one
 * video without a watermark can trigger three package requests.
 */
package billing

import app.download4.DownloadInfo
import app.review.AppSettings
import app.util.ConfigUtils
import model.PlanType
import prefs.AppPrefs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ProductEmitter(private val manager: BillingDialogManager): FlowCollector<DownloadInfo> {
    override suspend fun emit(downloadInfo: DownloadInfo) {
        BillingDialogManager.countDownloadAndPrompt(manager)

        if (downloadInfo.isAudio.not()) {
            val mediaPermissions = AppSettings.mediaPermissions
            val videoCount = AppPrefs.sharedPreferences.getInt("COUNT_VIDEO_DOWNLOADED", 0) + 1
            AppPrefs.sharedPreferences.edit().putInt("COUNT_VIDEO_DOWNLOADED", videoCount).apply()

            manager.activity?.let {
                if (manager.subscriptionStatus.isPremiumInApp().not()) {
                    manager.repository.getPackage(PlanType.NO_ADS_SALE,AdsSaleDialogLauncher(it,manager))
                }
            }

            // downloadCount lives in memory, unlike the stored counters; with threshold 2, the
            // second video sets promptShown and launches the updater once, and later videos skip
            // it.
            val count = ++manager.downloadCount
            if (!manager.promptShown && count >= manager.luckyDialogThreshold) {
                manager.promptShown = true
                manager.scope.launch { LuckyDialogCountUpdater(manager).update() }
            }
        }

        if (ConfigUtils.hasNoWatermark(downloadInfo)) {
            val mediaPermissions = AppSettings.mediaPermissions
            val noWatermarkCount = AppPrefs.sharedPreferences.getInt("COUNT_NO_WATERMARK_DOWNLOADED", 0) + 1
            AppPrefs.sharedPreferences.edit().putInt("COUNT_NO_WATERMARK_DOWNLOADED", noWatermarkCount).apply()
            manager.activity?.let {
                if (manager.subscriptionStatus.isPremiumInApp().not()) {
                    manager.repository.getPackage(PlanType.MONTHLY_SALE, NoWatermarkDialogLauncher(it, manager))
                }
            }
        }
    }
}
