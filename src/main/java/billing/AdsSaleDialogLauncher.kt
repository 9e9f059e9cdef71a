/*
 * Shows the no-ads sale dialog for a non-null plan, at most once. It needs the
 * SHOW_SUBSCRIPTION_NO_ADS flag still set, at least 10 watched interstitials and at least 10
 * downloaded videos. The class is itself a (Plan?) -> Unit, so it can be passed straight in as a
 * plan callback.
 */
package billing

import model.Plan
import android.os.Bundle
import app.ads3.AdPreferences
import app.subscription.dialog.SubDialogNames
import prefs.AppPrefs
import com.example.tiktok.screen.dialog.subscription.ads.SaleAdsDialog

class AdsSaleDialogLauncher(
    private val activity: androidx.appcompat.app.AppCompatActivity,
    private val manager: BillingDialogManager,
) : (Plan?) -> Unit {

    override fun invoke(plan: Plan?) {
        if (plan != null) {
            val fm = activity.supportFragmentManager
            val percent = plan.percent
            val priceFormat = plan.salePrice

            // The checks short-circuit, so AdPreferences.instance is read only after the flag
            // passes; if it is null at that point, the !! throws.
            if (AppPrefs.sharedPreferences.getBoolean("SHOW_SUBSCRIPTION_NO_ADS", true) &&
                AdPreferences.instance!!.prefs.getInt("COUNT_WATCH_INTERSTITIAL", 0) >= 10 &&
                AppPrefs.sharedPreferences.getInt("COUNT_VIDEO_DOWNLOADED", 0) >= 10
            ) {
                val tag = SubDialogNames.saleAdsDialogName
                if (fm.findFragmentByTag(tag) == null) {
                    val dialog = SaleAdsDialog()
                    dialog.arguments = Bundle().apply {
                        putInt("percent", percent)
                        putString("priceFormat", priceFormat)
                    }
                    dialog.cancelCallback = { purchase ->
                        if (purchase) {
                            manager.repository.purchasePackage(activity, plan)
                        }
                    }
                    dialog.show(fm, tag)
                    // The flag is cleared only after a new dialog is shown, which stops later
                    // calls from opening it again; a call that finds the tag already present
                    // writes nothing.
                    AppPrefs.sharedPreferences.edit()
                        .putBoolean("SHOW_SUBSCRIPTION_NO_ADS", false)
                        .apply()
                }
            }
        }
    }
}
