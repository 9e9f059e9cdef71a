/*
 * Turns Play Billing purchases into SubscriptionInfo records, shows subscription dialogs and
 * relays download updates. The init block builds purchasesFlow by combining the billing
 * repository's in-app and subscription purchase flows. On each emission it looks up in-app product
 * details and builds subscription records with price and expiry. It then merges these with the
 * account list saved in preferences, stores the result as JSON and in billingRepository.accounts,
 * and posts at most one dialog event. A second coroutine passes download items to purchaseState
 * through PurchaseStateCollector; both collections run in viewModelScope, while the billing
 * connection follows the observed lifecycle.
 */
package com.example.tiktok.activities

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.rewarded.callback.BillingRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.example.tiktok.BaseApplication
import app.download4.DownloadInfo
import app.download2.TikDownloadManager
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.lifecycle2.SingleLiveEvent
import billing2.SubscriptionManager
import prefs.AppPrefs
import app.review.AppSettings
import app.callbacks.PendingNavigation
import app.callbacks.setNotificationDownloadIdCoroutine
import app.callbacks.SubscriptionState
import app.billing.SubscriptionInfo
import util.Utils

/**
 * Turns the billing purchase flows into a merged account list saved in preferences and into dialog
 * events, and forwards unhandled download info. onCreate starts the billing connection;
 * onDestroy ends it.
 */
class MainActivityViewModel(val downloadManager: TikDownloadManager) : ViewModel(),
    DefaultLifecycleObserver {

    val packagesLiveData = MutableLiveData<PendingNavigation>()
    /**
     * Backing store for linkInput, which returns this same object, so a value set through either
     * name reaches observers of both.
     */
    val errorMessage = MutableLiveData<String>()
    /**
     * Single-shot event that PurchaseStateCollector fills only with download items whose handled
     * flag is false; exposed read-only as events.
     */
    val purchaseState = SingleLiveEvent<DownloadInfo>()

    /**
     * Links shared to the app or found on the clipboard; the main and home screens observe them
     * as errorMessage.
     */
    val linkInput: MutableLiveData<String> get() = errorMessage

    /**
     * Downloads that finished, for MainActivity's rate prompt.
     */
    val events: LiveData<DownloadInfo> get() = purchaseState

    /**
     * Opens the downloads tab for the notification's download id.
     */
    suspend fun openDownload(id: String) = setNotificationDownloadIdCoroutine(this, id)

    val billingRepository: SubscriptionManager
    val billingComponent: BillingRepository
    /**
     * A null value means no dialog. postDialogEvent writes it with setValue, which LiveData allows
     * only on the main thread.
     */
    val _dialogEvent = MutableLiveData<SubscriptionState?>()
    val dialogEvents: LiveData<SubscriptionState?> = _dialogEvent

    /**
     * Created once in init and collected there by IgnoringCollector; all the work is done as side
     * effects inside the combine lambda.
     */
    val purchasesFlow: Flow<Unit>

    private fun postDialogEvent(state: SubscriptionState?) {
        _dialogEvent.value = state
    }

    /**
     * Builds one INAPP SubscriptionInfo per purchase, or an empty list for null or empty input.
     * The product id is the purchase's first product, or the lifetime-premium id if it has none.
     * Ids containing the no-ads id are flagged isNoAds and all others isPremium. Expiry is -1 and
     * the billing period is empty for these one-time products.
     */
    private suspend fun queryInAppPurchases(
        inApps: List<Purchase>?
    ): List<SubscriptionInfo> {
        if (inApps.isNullOrEmpty()) {
            return listOf()
        }
        val freshPurchases: MutableList<SubscriptionInfo> = ArrayList()
        for (it in inApps) {
            val productId = if (it.products.isNotEmpty()) {
                it.products.first()
            } else {
                PRODUCT_ID_LIFETIME_PREMIUM
            }
            val isNoAdPurchase = productId.contains(PRODUCT_ID_LIFETIME_NO_ADS)

            // Suspends once per purchase; a null result, or missing offer details, leaves the
            // price as an empty string and 0 micros.
            val productDetails =
                billingComponent.dataSource.queryProductDetails(productId, BillingClient.ProductType.INAPP)

            // Use detail values when available, fallbacks otherwise
            val offerDetails = productDetails?.oneTimePurchaseOfferDetails
            val formattedPrice = offerDetails?.formattedPrice ?: ""
            val priceMicros = offerDetails?.priceAmountMicros ?: 0L

            val sub = SubscriptionInfo(
                productId = productId,
                productType = BillingClient.ProductType.INAPP,
                isAutoRenewal = it.isAutoRenewing,
                purchaseState = it.purchaseState,
                purchaseTime = it.purchaseTime,
                expiryTime = -1L,
                billingPeriod = "",
                formattedPrice = formattedPrice,
                priceAmountMicros = priceMicros,
                isPremium = !isNoAdPurchase,
                isNoAds = isNoAdPurchase
            )
            freshPurchases.add(sub)
        }
        return freshPurchases
    }

    /**
     * combine emits only after both flows have produced a value, then again whenever either
     * changes. Each time it rebuilds every record from the latest pair, so nothing is carried
     * between emissions except what is saved in preferences.
     */
    private fun purchasePackages(): Flow<Unit> = combine(
        billingComponent.inAppPurchases, billingComponent.subscriptionPurchases
    ) { inApps, subs ->
        val freshPurchases = queryInAppPurchases(inApps)

        val subscriptionProduct = billingComponent.subscriptionProduct
        val subscriptions: List<SubscriptionInfo> = if (subs.isNullOrEmpty()) {
            listOf()
        } else {
            val result: MutableList<SubscriptionInfo> = ArrayList()
            val currentSubsInfo = billingRepository.currentSubscription.value
            for (subscription in subs) {
                val offerDetails = subscriptionProduct?.offerDetails
                val pricingPhaseOriginal = offerDetails?.pricingPhases?.pricingPhaseList?.let { it[it.size - 1] }
                // Billing period length in millis, counting 365-day years and 30-day months
                val existExpiryTime: Long? = pricingPhaseOriginal?.billingPeriod?.let { period ->
                    val isoPeriod = org.threeten.bp.Period.parse(period)
                    // Example: "P1M" gives 30 days, 2,592,000,000 ms; "P1Y" gives 365 days; "P1W"
                    // parses as 7 days.
                    val days = isoPeriod.years * 365 + isoPeriod.months * 30 + isoPeriod.days
                    days * 86400000L
                }

                // Each field falls back first to the current subscription in billingRepository,
                // then to -1 or an empty string. Expiry example: purchaseTime 1,000,000 with P1W
                // gives 7 × 86,400,000 + 1,000,000 = 605,800,000.
                val subscriptionInfo = SubscriptionInfo(
                    productId = offerDetails?.basePlanId ?: subscription_snaptok,
                    productType = BillingClient.ProductType.SUBS,
                    isAutoRenewal = subscription.isAutoRenewing,
                    purchaseState = subscription.purchaseState,
                    purchaseTime = subscription.purchaseTime,
                    expiryTime = existExpiryTime?.let { it + subscription.purchaseTime }
                        ?: currentSubsInfo?.expiryTime ?: -1L,
                    billingPeriod = pricingPhaseOriginal?.billingPeriod
                        ?: currentSubsInfo?.billingPeriod ?: "",
                    formattedPrice = pricingPhaseOriginal?.formattedPrice
                        ?: currentSubsInfo?.formattedPrice ?: "",
                    priceAmountMicros = pricingPhaseOriginal?.priceAmountMicros
                        ?: currentSubsInfo?.priceAmountMicros ?: -1L,
                    isPremium = true,
                    isNoAds = false
                )
                result.add(subscriptionInfo)
            }
            result
        }

        Log.d(
            "JaneDoe", ("purchaseSubs: " + subs?.size + " --- " + "purchasesInApps: " + inApps?.size + " ---" + " inAppSubscription:" + freshPurchases.size + " --- " + "subscriptions:" + subscriptions)
        )

        // Runs before the dialog checks, so the saved account list is updated even when a dialog
        // branch returns early.
        saveMultipleDataToLocal(freshPurchases, subscriptions)

        // Only the first subscription drives the dialogs. With no subscriptions no event is posted
        // at all, so the previous dialog state stays.
        if (subscriptions.isNotEmpty()) {
            val currentTimeMillis = System.currentTimeMillis()
            val today = formatDate(currentTimeMillis)
            val latest = subscriptions.first()
            if (!latest.isAutoRenewal) {
                // The flag is set to true and never cleared in this class, so the cancel dialog is
                // posted once per install.
                if (!AppPrefs.sharedPreferences.getBoolean("cancel_subscription", false)) {
                    postDialogEvent(SubscriptionState.CancelPurchase)
                    AppPrefs.sharedPreferences.edit().putBoolean("cancel_subscription", true).apply()
                }
            }
            val purchaseState = latest.purchaseState
            // 2: pending purchase, 1: completed purchase
            if (purchaseState == 2) {
                // Keyed by the yyyy-MM-dd date, so this dialog appears at most once per calendar
                // day. Returning skips the null post at the end, so the event is not overwritten.
                if (AppPrefs.sharedPreferences.getString("last_date_show_pending_dialog", "").toString() != today) {
                    postDialogEvent(SubscriptionState.SubscriptionPending)
                    AppPrefs.sharedPreferences.edit().putString("last_date_show_pending_dialog", today).apply()
                    return@combine
                }
            } else if (purchaseState == 1) {
                val expiryTime = latest.expiryTime
                // Only non-renewing subscriptions with a known expiry qualify, and n_2.q must
                // return false for the record.
                if (latest.productType != BillingClient.ProductType.INAPP && !latest.isAutoRenewal &&
                    expiryTime != -1L && !androidx.activity.n_2.q(latest)
                ) {
                    // Example: an expiry two days ahead gives 172,800,000 ms, which is inside the
                    // range; an expiry already passed gives 0 or less and is skipped.
                    val remaining = expiryTime - currentTimeMillis
                    // Expires within the next three days
                    if (remaining in 1L..259200000L) {
                        if (AppPrefs.sharedPreferences.getString("last_date_show_expiry_dialog", "").toString() != today) {
                            postDialogEvent(SubscriptionState.SubscriptionWillExpire)
                            AppPrefs.sharedPreferences.edit().putString("last_date_show_expiry_dialog", today).apply()
                            return@combine
                        }
                    }
                }
            }
            // Reached whenever no dialog was posted on this pass, which clears any earlier dialog.
            postDialogEvent(null)
        }
    }

    /**
     * Produces the once-per-day key for the dialog checks, using the default time zone and locale.
     */
    private fun formatDate(timestamp: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return format.format(Date(timestamp))
    }

    /**
     * Builds the list to save in this order: the fresh in-app records, or the saved ones when none
     * are fresh. Then come the fresh subscriptions, each with a -1 expiry filled from the saved
     * subscription. If there are no fresh subscriptions, the saved subscription is used instead
     * when n_2.q returns false for it. A saved record counts as a subscription when its id
     * contains either marker, and only the first such record is kept. The merged result from
     * mergeAccounts goes to ACCOUNT_INFO and billingRepository.accounts.
     */
    private fun saveMultipleDataToLocal(
        autoRenewProduct: List<SubscriptionInfo>, subscriptions: List<SubscriptionInfo>
    ) {
        val inAppList: MutableList<SubscriptionInfo> = ArrayList()
        val newList: MutableList<SubscriptionInfo> = ArrayList()
        val savedData = billingRepository.getSavedData(AppSettings.accountInfo)
        val savedSubscription = savedData.firstOrNull {
            it.productId.contains(subscription_snaptok) || it.productId.contains("subcription")
        }
        val savedInApps = savedData.filter {
            !it.productId.contains(subscription_snaptok) && !it.productId.contains("subcription")
        }
        newList.addAll(if (autoRenewProduct.isNotEmpty()) autoRenewProduct else savedInApps)
        if (subscriptions.isNotEmpty()) {
            newList.addAll(subscriptions.map { info ->
                Log.d("JaneDoe", "combineSaveData: $info")
                if (savedSubscription != null) {
                    // Keep the saved expiry time when the fresh one is unknown
                    info.copy(
                        expiryTime = if (info.expiryTime == -1L) savedSubscription.expiryTime else info.expiryTime
                    )
                } else {
                    info
                }
            })
        } else if (savedSubscription != null && !androidx.activity.n_2.q(savedSubscription)) {
            newList.add(savedSubscription)
        }
        if (autoRenewProduct.isNotEmpty()) {
            inAppList.addAll(autoRenewProduct)
        }
        val accounts = billingRepository.mergeAccounts(newList)
        newList.forEach { _ ->
            Log.d(
                "JaneDoe",
                "putData -- inApps:" + autoRenewProduct.size + " -- subs: " + subscriptions.size + " -- newList:" + newList.size + " "
            )
        }
        for (account in accounts) {
            Log.d("JaneDoe", "putData -- subscriptions:$account")
        }
        val json = Utils.toJson(accounts)
        AppPrefs.sharedPreferences.edit().putString("ACCOUNT_INFO", json).apply()
        billingRepository.accounts.value = accounts
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    /**
     * Ends the connection only if the client reports ready, mirroring the startConnection call in
     * onCreate.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        val dataSource = billingComponent.dataSource
        // endConnection() is called only when isReady returns true.
        if (dataSource.billingClient.isReady) {
            dataSource.billingClient.endConnection()
        }
    }

    /**
     * Starts the connection that queryProductDetails uses, once per creation of the observing
     * owner.
     */
    override fun onCreate(owner: LifecycleOwner) {
        billingComponent.dataSource.startConnection()
    }

    companion object {
        private const val subscription_snaptok = "subscription_snaptok"

        private const val PRODUCT_ID_LIFETIME_PREMIUM = "snaptok_lifetime_premium"
        private const val PRODUCT_ID_LIFETIME_NO_ADS = "snaptok_no_ads"
    }

    /**
     * The two repository fields must be assigned before purchasePackages runs, because building
     * the flow reads billingComponent's purchase flows at once. BaseApplication.instance must
     * already be set, or the !! throws.
     */
    init {
        val app = BaseApplication.instance!!
        billingRepository = app.subscriptionManager
        billingComponent = app.billingRepository
        purchasesFlow = purchasePackages()
        // Collection lasts until the view model is cleared, so each download item reaches
        // PurchaseStateCollector while the model lives.
        viewModelScope.launch {
            downloadManager.observeItems().collect(PurchaseStateCollector(this@MainActivityViewModel))
        }

        viewModelScope.launch {
            purchasesFlow.collect(IgnoringCollector)
        }
    }
}
