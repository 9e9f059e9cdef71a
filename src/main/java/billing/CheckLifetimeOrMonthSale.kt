/*
 * Saves the lifetime-subscription flag, then may offer one sale: the lifetime sale while
 * SHOW_LIFETIME_OR_MONTH is true (its default), otherwise the monthly sale. Each branch fetches
 * its plan asynchronously through the manager's repository and does nothing when the plan comes
 * back null. A confirmed monthly purchase passes the plan to purchasePackage.
 */
package billing

import model.PlanType
import app.support.LifetimeSaleHelper
import app.review.AppSettings
import app.util3.AppUtils
import prefs.AppPrefs

/**
 * When [skipSale] is true, only saves the subscription flag.
 */
class CheckLifetimeOrMonthSale(
    private val manager: BillingDialogManager,
    private val showLifetime: Boolean,
    private val skipSale: Boolean,
) {
    suspend fun check() {
        // With no activity the method returns before saving anything, so even the lifetime flag
        // stays unchanged.
        val activity = manager.activity ?: return
        val fm = activity.supportFragmentManager
        AppPrefs.sharedPreferences.edit()
            .putBoolean("SHOW_SUBSCRIPTION_LIFETIME", showLifetime)
            .apply()
        // The flag is written before this return, so skipSale still records showLifetime.
        if (skipSale) return

        if (AppPrefs.sharedPreferences.getBoolean("SHOW_LIFETIME_OR_MONTH", true)) {
            manager.repository.getPackage(PlanType.LIFETIME_SALE) { plan ->
                if (plan != null) {
                    LifetimeSaleHelper.showLifetimeSaleDialog(
                        fm, showLifetime, plan.percent, plan.salePrice,
                        BillingCallback(manager, activity, plan),
                    )
                }
            }
        } else {
            manager.repository.getPackage(PlanType.MONTHLY_SALE) { plan ->
                if (plan != null) {
                    // The monthly sale is offered only a day after the saved time
                    if (AppSettings.subscriptionMonthTime != -1L &&
                        System.currentTimeMillis() - AppSettings.subscriptionMonthTime >= 24 * 60 * 60 * 1000 &&
                        AppPrefs.sharedPreferences.getBoolean("SHOW_SUBSCRIPTION_MONTH", false)
                    ) {
                        AppUtils.showSaleMonthDialog(
                            fm, plan.percent, plan.originalPrice, plan.salePrice,
                        ) { purchase ->
                            AppPrefs.sharedPreferences.edit()
                                .putBoolean("SHOW_SUBSCRIPTION_MONTH", false)
                                .apply()
                            if (purchase) manager.repository.purchasePackage(activity, plan)
                        }
                    }
                }
            }
        }
    }
}
