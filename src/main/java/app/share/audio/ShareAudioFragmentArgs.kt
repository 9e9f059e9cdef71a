/*
 * Reads the share-audio navigation arguments from a Bundle.
 */
package app.share.audio

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShareAudioFragmentArgs(
    val audioId: String,
    val autoPlay: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareAudioFragmentArgs {
            // Sets the class loader before any read so bundled values unpack with this app's
            // classes.
            bundle.classLoader = ShareAudioFragmentArgs::class.java.classLoader
            // audioId is required: a missing key and a null value both throw
            // IllegalArgumentException.
            if (!bundle.containsKey("audioId")) {
                throw IllegalArgumentException("Required argument \"audioId\" is missing and does not have an android:defaultValue")
            }
            // autoPlay is optional and defaults to false when its key is absent.
            return ShareAudioFragmentArgs(
                bundle.getString("audioId")
                    ?: throw IllegalArgumentException("Argument \"audioId\" is marked as non-null but was passed a null value."),
                if (bundle.containsKey("autoPlay"))
                    bundle.getBoolean("autoPlay")
                else false
            )
        }
    }
}
