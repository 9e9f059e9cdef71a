/*
 * Reads dialog navigation arguments from a Bundle, where an integer "day" entry is mandatory.
 */
package app.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class ExpireDialogArgs(val day: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExpireDialogArgs {
            bundle.classLoader = ExpireDialogArgs::class.java.classLoader
            val __day : Int
            // Checked first because getInt yields 0 for an absent key, which could not be told
            // apart from a real day of 0.
            if (bundle.containsKey("day")) {
                __day = bundle.getInt("day")
            } else {
                throw IllegalArgumentException("Required argument \"day\" is missing and does not have an android:defaultValue")
            }
            return ExpireDialogArgs(__day)
        }
    }
}
