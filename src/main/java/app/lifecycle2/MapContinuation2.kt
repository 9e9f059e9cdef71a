package app.lifecycle2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.delay

/**
 * x is read after the 50 ms delay; y is the value captured when called.
 */
suspend fun <X, Y, T> mapContinuation2(result: MediatorLiveData<T>,
                                       transform: suspend (X?, Y?) -> T,
                                       x: LiveData<X>,
                                       y: Y?) {
    // Wait briefly before computing the combined value
    delay(50L)

    // Assigning value calls setValue, so this must resume on the main thread.
    result.value = transform(x.value, y)
}
