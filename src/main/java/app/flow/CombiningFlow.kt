/*
 * Combines two flows into one by passing both to combineInternal inside flowScope, with
 * ZipCombineFunction applying combiner to their values.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CombiningFlow(val firstFlow: Flow<Any?>, val secondFlow: Flow<Any?>, val combiner: suspend (Any?, Any?) -> Any?) : Flow<Any?>
{
  override suspend fun collect(collector: FlowCollector<Any?>)
  {
    flowScope()
    {
      // NullProvider gives no array factory; ZipCombineFunction reads only the first two slots of
      // each values array.
      combineInternal(arrayOf(firstFlow, secondFlow), NullProvider, ZipCombineFunction(combiner), collector)
    }
  }
}
