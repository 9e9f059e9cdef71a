/*
 * Suspending function object whose invoke passes i, j.g(scope) and true to ao.g_2.a.
 */
package bo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class e_2(
    @JvmField val i: FlowCollector<Any?>,
    @JvmField val j: g_2<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ao.g_2.a(i, j.g(scope), true)
    }
}
