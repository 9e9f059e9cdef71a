package luckytrial

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the lucky free-trial dialog, as LuckyDialogCountUpdater puts them: "freeTrial"
 * (trial days) and "price" (the weekly price text).
 */
data class LuckyArgs(val freeTrialDays: Int, val price: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LuckyArgs {
            bundle.classLoader = LuckyArgs::class.java.classLoader
            val freeTrialDays = if (bundle.containsKey("freeTrial")) {
                bundle.getInt("freeTrial")
            } else {
                throw IllegalArgumentException("Required argument \"freeTrial\" is missing and does not have an android:defaultValue")
            }
            return LuckyArgs(freeTrialDays, bundle.getString("price"))
        }
    }
}
