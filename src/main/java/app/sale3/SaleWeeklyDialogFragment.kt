package app.sale3

import androidx.lifecycle.MutableLiveData
import app.subscription.dialog.SubViewModel

/**
 * SubViewModel plus resultLiveData: a result callback SaleWeeklyDialog invokes with true, then
 * closes.
 */
class SaleWeeklyDialogFragment : SubViewModel() {
    val resultLiveData = MutableLiveData<((Boolean) -> Unit)?>()
}
