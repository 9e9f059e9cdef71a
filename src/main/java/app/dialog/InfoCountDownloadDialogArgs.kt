/*
 * Reads a required navigation argument count from a Bundle; unlike an argument with a default, a
 * missing key throws IllegalArgumentException instead of producing a value.
 */
package app.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class InfoCountDownloadDialogArgs(val count: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoCountDownloadDialogArgs {
            bundle.classLoader = InfoCountDownloadDialogArgs::class.java.classLoader
            val count = if (bundle.containsKey("count")) {
                // getInt returns 0 when the key holds a non-int value, so only a fully absent key
                // reaches the throw.
                bundle.getInt("count")
            } else {
                throw IllegalArgumentException("Required argument \"count\" is missing and does not have an android:defaultValue")
            }
            return InfoCountDownloadDialogArgs(count)
        }
    }
}
