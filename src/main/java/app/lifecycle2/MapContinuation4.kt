package app.lifecycle2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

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

/**
 * The coroutine body the Merge observers launch: runs mapContinuation4 with the values they
 * captured. completion is unused (the launch supplies it).
 */
class MapContinuation4<X, Y, Z, T>(
    private val result: MediatorLiveData<T>,
    private val transform: Function<*>,
    private val x: LiveData<X>, private val y: Y?, private val z: LiveData<Z>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        mapContinuation4(result, transform as suspend (X?, Y?, Z?) -> T, x, y, z)
    }
}
