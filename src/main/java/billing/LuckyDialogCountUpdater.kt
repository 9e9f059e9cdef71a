/*
 * Unless the user is already subscribed, fetches the weekly trial plan and shows the lucky dialog
 * with its trial length and price. A confirmed result passes the plan to the repository's
 * purchasePackage.
 */
package billing

import model.PlanType
import android.os.Bundle
import app.subscription.dialog.SubDialogNames
import com.example.tiktok.screen.dialog.subscription.lucky.LuckyDialog

class LuckyDialogCountUpdater(
    private val manager: BillingDialogManager,
) {
    suspend fun update() {
        val activity = manager.activity ?: return
        if (manager.subscriptionStatus.isSubscribed()) return
        manager.repository.getPackage(PlanType.WEEKLY_TRIAL) { plan ->
            if (plan != null) {
                val fm = activity.supportFragmentManager
                // A plan without a trial length shows 3.
                val freeTrial = plan.freeTrial ?: 3
                val price = plan.salePrice
                val tag = SubDialogNames.luckyDialogName
                // The tag check prevents a second dialog while one is already open.
                if (fm.findFragmentByTag(tag) == null) {
                    val dialog = LuckyDialog()
                    dialog.arguments = Bundle().apply {
                        putInt("freeTrial", freeTrial)
                        putString("price", price)
                    }
                    dialog.onResult = {
                        if (it) manager.repository.purchasePackage(activity, plan)
                    }
                    dialog.show(fm, tag)
                }
            }
        }
    }
}
