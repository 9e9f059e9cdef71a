package app.lifecycle2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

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

/**
 * The coroutine body the Merge observers launch: runs mapContinuation3 with the values they
 * captured. completion is unused (the launch supplies it).
 */
class MapContinuation3<X, Y, Z, T>(
    private val result: MediatorLiveData<T>,
    private val transform: Function<*>,
    private val x: X?, private val y: LiveData<Y>, private val z: LiveData<Z>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        mapContinuation3(result, transform as suspend (X?, Y?, Z?) -> T, x, y, z)
    }
}
