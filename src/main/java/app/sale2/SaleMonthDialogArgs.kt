/*
 * Holds the sale dialog's navigation arguments: a discount percent and the original and sale
 * prices as strings. fromBundle rebuilds them from a Bundle, requires all three keys and has no
 * defaults.
 */
package app.sale2

import android.os.Bundle
import androidx.navigation.NavArgs

data class SaleMonthDialogArgs(
    val percent: Int,

    val originalPrice: String,

    val salePrice: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaleMonthDialogArgs {
            // Sets the class loader before any read, so values are unparcelled with this class's
            // loader.
            bundle.classLoader = SaleMonthDialogArgs::class.java.classLoader
            val percent: Int
            if (bundle.containsKey("percent")) {
                // containsKey only proves presence; a value of another type makes getInt return 0.
                percent = bundle.getInt("percent")
            } else {
                throw IllegalArgumentException("Required argument \"percent\" is missing and does not have an android:defaultValue")
            }
            val originalPrice: String
            if (bundle.containsKey("originalPrice")) {
                // A key stored with a null string fails here, separately from the missing-key case
                // below.
                originalPrice = bundle.getString("originalPrice") ?: throw IllegalArgumentException("Argument \"originalPrice\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"originalPrice\" is missing and does not have an android:defaultValue")
            }
            val salePrice: String
            if (bundle.containsKey("salePrice")) {
                salePrice = bundle.getString("salePrice") ?: throw IllegalArgumentException("Argument \"salePrice\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"salePrice\" is missing and does not have an android:defaultValue")
            }
            return SaleMonthDialogArgs(
                percent,
                originalPrice,
                salePrice
            )
        }
    }
}
