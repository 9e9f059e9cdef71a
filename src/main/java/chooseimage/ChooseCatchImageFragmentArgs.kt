/*
 * Rebuilds this screen's two navigation arguments from a Bundle. Both arguments are JSON strings
 * passed on unparsed, and the method fails fast when either one is absent or null.
 */
package chooseimage

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChooseCatchImageFragmentArgs(
    val images: String,
    val audio:String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseCatchImageFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ChooseCatchImageFragmentArgs::class.java.classLoader
            // Images is checked before audio, so a bundle lacking both keys reports only images. A
            // key that is present with a null value gets a different IllegalArgumentException
            // message than a key that is missing.
            val __images : String?
            if (bundle.containsKey("images")) {
                __images = bundle.getString("images")
                if (__images == null) {
                    throw IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
            }
            val __audio : String?
            if (bundle.containsKey("audio")) {
                __audio = bundle.getString("audio")
                if (__audio == null) {
                    throw IllegalArgumentException("Argument \"audio\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"audio\" is missing and does not have an android:defaultValue")
            }

            return ChooseCatchImageFragmentArgs(__images,__audio)
        }
    }
}
