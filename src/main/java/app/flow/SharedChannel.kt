/*
 * A SharedFlow that can also be collected into, adding a non-suspending tryEmit, a buffer reset
 * and a live subscriber count.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal interface SharedChannel<T> : SharedFlow<T>, FlowCollector<T>
{
  fun resetBuffer()

  fun tryEmit(value: T): Boolean

  val subscriptionCount: StateFlow<Int>
}
