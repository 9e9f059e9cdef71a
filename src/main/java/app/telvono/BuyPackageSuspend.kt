/*
 * Suspends until the plans flow emits once, then purchases the matching plan; a null list or no
 * matching plan ends without any purchase.
 */
package app.telvono

import android.app.Activity
import model.PlanType
import kotlinx.coroutines.flow.first

suspend fun TelvoNoViewModel.buyPackage(activity: Activity, planType: PlanType) {
    val products = app.billingRepository.plans.first()
    if (products != null) {
        // Buy only the first plan of the requested type
        val plan = products.firstOrNull { it.planType == planType }
        if (plan != null) {
            app.billingRepository.purchaseSubscription(
                activity,
                plan
            )
        }
    }

}
