/*
 * Handles the answer to a lifetime-or-month offer: the SHOW_LIFETIME_OR_MONTH flag is cleared on
 * any answer, and only true starts buying the plan.
 */
package billing

import model.Plan
import androidx.appcompat.app.AppCompatActivity
import prefs.AppPrefs

class BillingCallback(private val manager: BillingDialogManager, private val activity: AppCompatActivity,private val product: Plan):
    (Boolean) -> Unit {
    override fun invoke(param: Boolean) {
        AppPrefs.sharedPreferences.edit().putBoolean("SHOW_LIFETIME_OR_MONTH", false).apply()
        if (param) {
            manager.repository.purchasePackage(activity,product)
        }
    }
}
