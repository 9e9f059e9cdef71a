/*
 * Adapts a two-argument transform to the array form of combine, taking slots 0 and 1 of values and
 * emitting the transform's result.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

internal class ZipCombineFunction(val transform: suspend (Any?, Any?) -> Any?) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit
{
  override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>)
  {
    collector.emit(transform(values[0], values[1]))
  }
}
