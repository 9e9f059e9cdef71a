/*
 * For a non-null plan, shows the lifetime sale dialog with the lifetime flag false. A confirmed
 * purchase passes the plan to the manager's repository.
 */
package billing

import model.Plan
import app.support.LifetimeSaleHelper

class PriceSaleLauncher(
    private val activity: androidx.appcompat.app.AppCompatActivity,
    private val manager: BillingDialogManager,
) : (Plan?) -> Unit {

    override fun invoke(plan: Plan?) {
        if (plan != null) {
            LifetimeSaleHelper.showLifetimeSaleDialog(
                activity.supportFragmentManager,
                false,
                plan.percent,
                plan.salePrice,
            ) { purchase ->
                if (purchase) {
                    manager.repository.purchasePackage(activity, plan)
                }
            }
        }
    }
}
