package app.lifecycle2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.delay

/**
 * y and z are read after the 50 ms delay, so they are the newest values; x is fixed at call time.
 */
suspend fun <X, Y, Z, T> mapContinuation3(result: MediatorLiveData<T>,
                                          transform: suspend (X?, Y?, Z?) -> T,
                                          x: X?,
                                          y: LiveData<Y>,
                                          z: LiveData<Z>) {
    // Wait briefly before computing the combined value
    delay(50L)

    // Assigning value calls setValue, so this must resume on the main thread.
    result.value = transform(x, y.value, z.value)
}
