/*
 * Reads the navigation argument count from a Bundle; a bundle without the key yields 0, the same
 * as the constructor default.
 */
package app.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class CongratsDialogArgs(val count: Int = 0) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CongratsDialogArgs {
            bundle.classLoader = CongratsDialogArgs::class.java.classLoader
            val count = if (bundle.containsKey("count")) {
                bundle.getInt("count")
            } else 0
            return CongratsDialogArgs(count)
        }
    }
}
