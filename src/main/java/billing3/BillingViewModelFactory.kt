/*
 * Supplies BillingViewModel instances built with the application and throws
 * IllegalArgumentException for any other requested ViewModel class.
 */
package billing3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.tiktok.BaseApplication

class BillingViewModelFactory(val application: BaseApplication) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(BillingViewModel::class.java))
            BillingViewModel(application) as T
        else throw IllegalArgumentException("Unknown ViewModel class")

    }
}
