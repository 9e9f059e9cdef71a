/*
 * Counts a LiveData value down once per second from two hours until it reaches zero.
 */
package app.subscription.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class SubViewModel : ViewModel() {
    val remainingSeconds = MutableLiveData(7200L) // 2 hours default

    init {
        viewModelScope.launch {
            // The start value is read only once, so later outside changes to the LiveData do not
            // reset the loop.
            var seconds = remainingSeconds.value ?: 0L
            while (seconds > 0) {
                seconds--
                remainingSeconds.value = seconds
                // The first decrement happens before any delay, so 7200 becomes 7199 at once, and
                // the value reaches 0 after about 7199 seconds.
                delay(1000L) // 1 second
            }
        }
    }
}
