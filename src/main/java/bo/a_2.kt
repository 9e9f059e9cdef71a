/*
 * Cancellation exception carrying collector c. fillInStackTrace empties the trace and records no
 * frames.
 */
package bo

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

class a_2(
    @Transient @JvmField val c: FlowCollector<*>
) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
