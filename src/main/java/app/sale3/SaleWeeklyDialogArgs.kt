/*
 * Carries the four navigation arguments of the weekly sale dialog and rebuilds them from a Bundle.
 * fromBundle checks the keys in order: percent, originalPrice, salePrice, save. It throws
 * IllegalArgumentException at the first key that is missing, or at the first string key that is
 * present but null. A partial Bundle therefore never yields an instance.
 */
package app.sale3

import android.os.Bundle
import androidx.navigation.NavArgs

data class SaleWeeklyDialogArgs(
    val percent: Int,
    val originalPrice: String,
    val salePrice: String,
    val save: String
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SaleWeeklyDialogArgs {
            // Sets the class loader before any read, so the Bundle unparcels with this class's
            // loader.
            bundle.classLoader = SaleWeeklyDialogArgs::class.java.classLoader
            val __percent : Int
            if (bundle.containsKey("percent")) {
                // Reached only after containsKey succeeds, because getInt alone would return 0 for
                // a missing key and hide the omission.
                __percent = bundle.getInt("percent")
            } else {
                throw IllegalArgumentException("Required argument \"percent\" is missing and does not have an android:defaultValue")
            }

            val __originalPrice : String?
            if (bundle.containsKey("originalPrice")) {

                // A present key holding null gets its own message, separate from a missing key.
                __originalPrice = bundle.getString("originalPrice")
                    ?: throw IllegalArgumentException("Argument \"originalPrice\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"originalPrice\" is missing and does not have an android:defaultValue")
            }

            val __salePrice : String?
            if (bundle.containsKey("salePrice")) {

                __salePrice = bundle.getString("salePrice")
                    ?: throw IllegalArgumentException("Argument \"salePrice\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"salePrice\" is missing and does not have an android:defaultValue")
            }

            val __save : String?
            if (bundle.containsKey("save")) {

                __save = bundle.getString("save")
                    ?: throw IllegalArgumentException("Argument \"save\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"save\" is missing and does not have an android:defaultValue")
            }

            // Reached only if all four checks pass. Every null path throws, so the String? locals
            // are non-null here.
            return SaleWeeklyDialogArgs(__percent, __originalPrice, __salePrice, __save)
        }

    }
}
