/*
 * Builds the process-wide singletons at startup. onCreate first stores itself in the companion's
 * instance. It then creates the settings, download, image and billing objects, the shared
 * preferences, the ad preferences, the app-open ad manager, the app state and the ad session
 * manager. Finally it ties the subscription status to the two ad switches. The order matters:
 * later steps read instance with !!, and the subscription observer reads AppOpenAdManager.instance
 * and AdSessionManager.instance, which are assigned earlier in onCreate. The companion's
 * openBilling reaches the billing dialog manager through the same instance.
 */
package com.example.tiktok

import app.state.AppState
import app.ads3.AdPreferences
import app.pelmevan.AdSessionManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import appopen.AppOpenAdManager
import ads.rewarded.callback.BillingRepository
import billing.BillingDialogManager
import catcher.AppSettings
import catcher.AppSettingsImpl
import com.example.tiktok.activities.MainActivity
import com.example.tiktok.activities.SplashActivity
import com.example.tiktok.activities.VideoPlayerActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import core.CoreApplication
import app.download2.DownloadManagerImpl
import app.download2.TikDownloadManager
import app.download.count.DownloadCountManager
import image.ImageResource
import app.image.ImageRepositoryImpl
import overlay.OverlayConfig
import prefs.AppPrefs
import billing2.SubscriptionManager
import app.callbacks.SubscriptionState
import app.ui.openBilling
import app.ui.billing.BillingPendingDialog
import app.subscription.dialog.SubDialogNames

class BaseApplication : CoreApplication() {

    /**
     * Assigned last in onCreate; because it is lateinit, reading it before then throws.
     */
    lateinit var billingDialogManager: BillingDialogManager
    override fun onCreate() {
        super.onCreate()
        // Set first because later steps, including the preferences and the billing dialog manager,
        // read instance with !!.
        instance = this
        catcher = AppSettingsImpl(this)
        downloader  = DownloadManagerImpl(this)
        imageRepository = ImageRepositoryImpl(this)
        billingRepository = BillingRepository(this)
        AppPrefs.sharedPreferences = instance!!.getSharedPreferences("tiktok_download_pref", Context.MODE_PRIVATE)
        listOf(
            SplashActivity::class.java,
            MainActivity::class.java,
            VideoPlayerActivity::class.java
        )
        val testDeviceIds = listOf("YOUR_TEST_DEVICE_ID")
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())

        AdPreferences.instance = AdPreferences(this)
        AppOpenAdManager.instance = AppOpenAdManager(this)
        // The native ad rows of the lists (ListAdAdapter) load only once this is attached.
        AppState.instance = AppState(this)

        val excludedActivities = listOf(MainActivity::class.java)
        val heightPixels = resources.displayMetrics.heightPixels
        val denstiy = resources.displayMetrics.density
        // Height in dp is pixels divided by density: 2400 px at density 3 gives 800 dp, so the
        // overlay's maximum height becomes about 533 dp.
        val screenHeightDp = heightPixels / denstiy
        val config = OverlayConfig()
        config.sizeDp = 80f
        val position = OverlayConfig.Position.RIGHT
        position.maxHeightDp = screenHeightDp * 2f/3f
        config.position = position
        // MainActivity is the only excluded activity passed in, along with the 80 dp right-side
        // overlay config.
        AdSessionManager.instance = AdSessionManager(
            this,
            excludedActivities,
            config
        )

        // Vector compat is enabled only on API 21 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP){
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
        downloadCountManager = DownloadCountManager()
        subscriptionManager = SubscriptionManager()
        // Premium and no-ads buyers get no app-open ad and no floating icon ad (AdOverlayLifecycle).
        subscriptionManager.liveData.observeForever {
            AppOpenAdManager.instance!!.adsEnabled = !it
            AdSessionManager.instance!!.supportAd = !it
        }
        billingDialogManager = BillingDialogManager(instance!!)
    }
    lateinit var catcher: AppSettings
    lateinit var downloader: TikDownloadManager
    lateinit var imageRepository: ImageResource
    lateinit var downloadCountManager: DownloadCountManager
    lateinit var subscriptionManager: SubscriptionManager
    lateinit var billingRepository : BillingRepository

    companion object{
        @JvmStatic
        var instance: BaseApplication? = null

        /**
         * Answers a subscription state the main screen reports: a pending purchase shows the
         * pending dialog over the main screen, any other state opens the billing screen; null
         * reports nothing.
         */
        fun openBilling(state: SubscriptionState?) {
            if (state == SubscriptionState.SubscriptionPending) {
                // With no current activity, the pending dialog is skipped silently.
                instance!!.billingDialogManager.activity?.let {
                    BillingPendingDialog().show(it.supportFragmentManager, SubDialogNames.extraDialogName)
                }
            } else if (state != null) {
                // The call with no argument resolves to the imported app.ui.openBilling extension,
                // not to this function, which needs a state.
                instance!!.openBilling()
            }
        }
    }
}
