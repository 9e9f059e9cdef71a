/*
 * Connects the app's billing repository and subscription manager to two flows and turns what they
 * emit into sale offers. The init block starts two main-scope coroutines: download items go to
 * ProductEmitter and image lists go to PurchaseListEmitter, and both call back into this manager.
 * Those collectors read the mutable state held here. Offers appear only while activity is set, and
 * downloadCount and promptShown track the lucky dialog for this instance alone.
 */
package billing

import androidx.appcompat.app.AppCompatActivity
import model.PlanType
import app.download4.DownloadInfo
import app.review.AppSettings
import app.ui.openGooglePlay
import prefs.AppPrefs
import billing2.SubscriptionManager
import ads.rewarded.callback.BillingRepository
import com.example.tiktok.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.random.Random

class BillingDialogManager (application: BaseApplication) {
    val repository: BillingRepository
    val subscriptionStatus : SubscriptionManager
    var activity: AppCompatActivity? = null
    val scope: CoroutineScope
    var downloadCount = 0
    var promptShown = false
    val luckyDialogThreshold: Int

    val purchaseStates: Flow<DownloadInfo>
    val productLists: Flow<List<String>>
    var interval: Long

    init {
        val downloader = application.downloader
        val imageRepository = application.imageRepository
        repository = application.billingRepository
        subscriptionStatus = application.subscriptionManager
        purchaseStates = downloader.observeItems()
        productLists  = imageRepository.getImages()
        val currentTimeMillis = System.currentTimeMillis()
        // Number of video downloads after which the lucky dialog is launched
        luckyDialogThreshold = Random(currentTimeMillis).nextInt(0, 6)
        interval = 10 * 1000 * 1000L
        scope = MainScope()
        scope.launch {
            purchaseStates.collect(ProductEmitter(this@BillingDialogManager))
        }
        scope.launch {
            productLists.collect(PurchaseListEmitter(this@BillingDialogManager))
        }
    }

    /**
     * Offers the weekly sale; declining it, or having no weekly sale plan, finishes the activity.
     */
    suspend fun checkWeekActiveSubscription(activity: AppCompatActivity) {
        CheckWeeklySale(this, activity).check()
    }

    companion object {
        suspend fun countDownloadAndPrompt (manager: BillingDialogManager) {
            val mediaPermissions = AppSettings.mediaPermissions
            // The stored total grows on every call, even when activity is null or the user is
            // premium.
            val count = AppPrefs.sharedPreferences.getInt("COUNT_ALL_DOWNLOADED", 0) + 1
            AppPrefs.sharedPreferences.edit().putInt("COUNT_ALL_DOWNLOADED", count).apply()
            manager.activity?.let {
                if (manager.subscriptionStatus.isPremiumInApp().not()) {
                    // The lifetime sale is requested only while an activity is attached and the
                    // user lacks premium.
                    manager.repository.getPackage(PlanType.LIFETIME_SALE,PriceSaleLauncher(it,manager))
                }
            }
        }
        fun openSubscriptions(manager: BillingDialogManager, activity: AppCompatActivity) {
            // Locale.ENGLISH keeps the formatting independent of the device locale, and instance!!
            // throws if the application instance is not set.
            activity.openGooglePlay(String.format(
                Locale.ENGLISH,
                "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                "subscription_snaptok",
                BaseApplication.instance!!.packageName
            ))
        }
    }
}
