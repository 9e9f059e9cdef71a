/*
 * Takes the first emitted product list, finds the first product with the requested plan type and
 * launches its purchase; if nothing matches, nothing happens.
 */
package app.callbacks

import android.app.Activity
import model.PlanType
import kotlinx.coroutines.flow.first
import com.example.tiktok.activities.MainActivityViewModel

suspend fun buyPackageCoroutine(model: MainActivityViewModel, activity: Activity, packageItem: PlanType) {
    model.billingComponent.products.first()?.firstOrNull { it.planType == packageItem }?.let { plan ->
        model.billingComponent.launchPurchase(activity, plan)
    }
}
