package app.lifecycle2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.delay

/**
 * x and z are read after the 50 ms delay, so they are the newest values; y is fixed at call time.
 */
suspend fun <X, Y, Z, T> mapContinuation4(result: MediatorLiveData<T>,
                                          transform: suspend (X?, Y?, Z?) -> T,
                                          x: LiveData<X>,
                                          y: Y?,
                                          z: LiveData<Z>) {
    // Wait briefly before computing the combined value
    delay(50L)

    // Assigning value calls setValue, so this must resume on the main thread.
    result.value = transform(x.value, y, z.value)
}
