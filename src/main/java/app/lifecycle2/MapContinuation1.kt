package app.lifecycle2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.delay

/**
 * The other value is read after the delay, so it reflects any update made meanwhile.
 */
suspend fun <X, Y, T> mapContinuation1(result: MediatorLiveData<T>,
                                       transform: suspend (X?, Y?) -> T,
                                       x: X,
                                       y: LiveData<Y>) {
    // Wait briefly before computing the combined value
    delay(50L)

    // Assigning value calls setValue, so this must resume on the main thread.
    result.value = transform(x, y.value)
}
