/*
 * Holds two navigation arguments, percent and priceFormat. It rebuilds them from a Bundle and
 * throws IllegalArgumentException when either key is absent or priceFormat is null.
 */
package app.sale

import android.os.Bundle
import androidx.navigation.NavArgs

data class SaleLifetimeDialogArgs(
    val percent: Int,
    val priceFormat: String
) : NavArgs {
    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaleLifetimeDialogArgs {
            // The class loader is set before any reads, so values in the bundle are resolved
            // against this class's loader.
            bundle.classLoader = SaleLifetimeDialogArgs::class.java.classLoader
            val __percent : Int
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // hide an absent argument.
            if (bundle.containsKey("percent")) {
                __percent = bundle.getInt("percent")
            } else {
                throw IllegalArgumentException("Required argument \"percent\" is missing and does not have an android:defaultValue")
            }
            val __priceFormat : String?
            if (bundle.containsKey("priceFormat")) {
                __priceFormat = bundle.getString("priceFormat")
                // A key that is present but mapped to null is rejected, since priceFormat is
                // non-null. For example, a bundle with percent 30 and no priceFormat throws at the
                // else branch below.
                if (__priceFormat == null) {
                    throw IllegalArgumentException("Argument \"priceFormat\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"priceFormat\" is missing and does not have an android:defaultValue")
            }
            return SaleLifetimeDialogArgs(__percent, __priceFormat)
        }
    }
}
