package app.lifecycle2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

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

/**
 * The coroutine body the Merge observers launch: runs mapContinuation1 with the values they
 * captured. completion is unused (the launch supplies it).
 */
class MapContinuation1<X, Y, T>(
    private val result: MediatorLiveData<T>,
    private val transform: Function<*>,
    private val x: X?, private val y: LiveData<Y>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        mapContinuation1(result, transform as suspend (X?, Y?) -> T, x, y)
    }
}
