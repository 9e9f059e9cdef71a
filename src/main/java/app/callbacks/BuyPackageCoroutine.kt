package app.callbacks

import android.app.Activity
import app.billing.PlanType
import app.flow.collectProducts
import com.example.tiktok.activities.MainActivityViewModel

suspend fun buyPackageCoroutine(model: MainActivityViewModel, activity: Activity, packageItem: PlanType) {
    // No purchase is launched when products are null or no plan type matches.
    model.billingComponent.products.collectProducts()?.firstOrNull { it.planType == packageItem }?.let { plan ->
        model.billingComponent.launchPurchase(activity, plan)
    }
}
