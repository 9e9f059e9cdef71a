package app.lifecycle2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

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

/**
 * The coroutine body the Merge observers launch: runs mapContinuation2 with the values they
 * captured. completion is unused (the launch supplies it).
 */
class MapContinuation2<X, Y, T>(
    private val result: MediatorLiveData<T>,
    private val transform: Function<*>,
    private val x: LiveData<X>, private val y: Y?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        mapContinuation2(result, transform as suspend (X?, Y?) -> T, x, y)
    }
}
