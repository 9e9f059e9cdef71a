/*
 * Offers the monthly sale dialog for a non-null plan. This happens once at least one day
 * (86,400,000 ms) has passed since the saved month time and at least 3 no-watermark downloads have
 * been counted. No preference is written here, so each call that meets these conditions can show
 * the dialog again.
 */
package billing

import model.Plan
import app.review.AppSettings
import app.util3.AppUtils
import prefs.AppPrefs

class NoWatermarkDialogLauncher(
    private val activity: androidx.appcompat.app.AppCompatActivity,
    private val manager: BillingDialogManager,
) : (Plan?) -> Unit {

    override fun invoke(plan: Plan?) {
        if (plan != null) {
            val fm = activity.supportFragmentManager
            val percent = plan.percent
            val originalPrice = plan.originalPrice
            val salePrice = plan.salePrice

            if (AppSettings.subscriptionMonthTime != -1L &&
                System.currentTimeMillis() - AppSettings.subscriptionMonthTime >= 24 * 60 * 60 * 1000 &&
                AppPrefs.sharedPreferences.getInt("COUNT_NO_WATERMARK_DOWNLOADED", 0) >= 3
            ) {
                AppUtils.showSaleMonthDialog(fm, percent, originalPrice, salePrice) { purchase ->
                    if (purchase) {
                        manager.repository.purchasePackage(activity, plan)
                    }
                }
            }
        }
    }
}
