/*
 * Fetches the weekly sale plan and either shows the weekly sale dialog or finishes the activity. A
 * missing plan or a declined offer both finish the activity, so this acts as the last step before
 * leaving the screen. It also keeps SUBSCRIPTION_MONTH_TIME and SHOW_SUBSCRIPTION_MONTH, which
 * CheckLifetimeOrMonthSale reads, in step.
 */
package billing

import model.PlanType
import android.os.Bundle
import prefs.AppPrefs
import app.subscription.dialog.SubDialogNames
import com.example.tiktok.screen.dialog.subscription.weekly.SaleWeeklyDialog
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.concurrent.TimeUnit

class CheckWeeklySale(
    private val manager: BillingDialogManager,
    private val activity: androidx.appcompat.app.AppCompatActivity,
) {
    suspend fun check() {
        manager.repository.getPackage(PlanType.WEEKLY_SALE) { plan ->
            if (!AppPrefs.sharedPreferences.getBoolean("SHOW_SUBSCRIPTION_MONTH", false)) {
                AppPrefs.sharedPreferences.edit()
                    .putLong("SUBSCRIPTION_MONTH_TIME", System.currentTimeMillis())
                    .apply()
            }

            if (plan != null) {
                AppPrefs.sharedPreferences.edit()
                    .putBoolean("SHOW_SUBSCRIPTION_MONTH", true)
                    .apply()
                val fm = activity.supportFragmentManager
                val percent = plan.percent
                val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
                // An invalid or null currency code makes Currency.getInstance throw, and the
                // locale's default currency is kept.
                format.currency = try {
                    Currency.getInstance(plan.currencyCode)
                } catch (e: Exception) {
                    format.currency
                }
                format.minimumFractionDigits = 0
                val save: String = try {
                    val unit = TimeUnit.MICROSECONDS
                    // Micros are truncated to whole units before subtracting. For example,
                    // 9,990,000 and 4,990,000 micros give 9 - 4 = 5, so the saving shown is 5, not
                    // 5.00. Any failure leaves an empty string.
                    format.format(unit.toSeconds(plan.fullPriceMicros) - unit.toSeconds(plan.salePriceMicros))
                } catch (e: Exception) {
                    ""
                }
                val salePrice: String = plan.salePrice
                val originalPrice: String = plan.originalPrice

                val tag = SubDialogNames.saleWeeklyDialogName
                if (fm.findFragmentByTag(tag) == null) {
                    val dialog = SaleWeeklyDialog()
                    dialog.arguments = Bundle().apply {
                        putInt("percent", percent)
                        putString("originalPrice", originalPrice)
                        putString("salePrice", salePrice)
                        putString("save", save)
                    }
                    dialog.resultCallback = { purchase ->
                        if (purchase) {
                            manager.repository.purchasePackage(activity, plan)
                        } else {
                            // Declining the sale closes the activity.
                            activity.finish()
                        }
                    }
                    dialog.show(fm, tag)
                }
            } else {
                activity.finish()
            }
        }
    }
}
