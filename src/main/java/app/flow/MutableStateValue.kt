/*
 * A StateFlow that is also a SharedChannel, with a value that can be written as well as read.
 */
package app.flow

import kotlinx.coroutines.flow.StateFlow

internal interface MutableStateValue<T> : StateFlow<T>, SharedChannel<T>
{
  override var value: T
}
