/*
 * Navigation arguments for the share screen, rebuilt from a Bundle by fromBundle, which requires a
 * non-null videoId string.
 */
package app.sharevideo

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShareVideoFragmentArgs(val videoId: String, ) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareVideoFragmentArgs {
            // The class loader is set before reading so the bundle unparcels with this app's
            // classes.
            bundle.classLoader = ShareVideoFragmentArgs::class.java.classLoader
            // A missing key and a present null value raise IllegalArgumentException with separate
            // messages.
            if (!bundle.containsKey("videoId")) {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            return ShareVideoFragmentArgs(
                    bundle.getString("videoId") ?:
                            throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value."))
        }
    }
}
