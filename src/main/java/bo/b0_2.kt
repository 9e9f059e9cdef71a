package bo

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class b0_2<T>(
    collector: FlowCollector<T>,
    @JvmField val c: CoroutineContext
) : FlowCollector<T> {
    // Computed once from the context and passed on each emit
    @JvmField val d: Any? = co.y_2.b(c)
    /**
     * Allocated once, so emit does not create a new lambda per value.
     */
    @JvmField val e: suspend (T) -> Unit = { value -> collector.emit(value) }

    override suspend fun emit(value: T) {
        z8.f_2.x(c, value, d, e)
    }
}
