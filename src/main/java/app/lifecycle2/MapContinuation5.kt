package app.lifecycle2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.delay

/**
 * x and y are read after the 50 ms delay, so they are the newest values; z is fixed at call time.
 */
suspend fun <X, Y, Z, T> mapContinuation5(result: MediatorLiveData<T>,
                                          transform: suspend (X?, Y?, Z?) -> T,
                                          x: LiveData<X>,
                                          y: LiveData<Y>,
                                          z: Z?) {
    // Wait briefly before computing the combined value
    delay(50L)

    // Assigning value calls setValue, so this must resume on the main thread.
    result.value = transform(x.value, y.value, z)
}
