/*
 * Exposes a SharedFlow by delegating every SharedFlow member to wrapped, and carries a scope value
 * beside it. It also implements FusibleFlow, so operators such as buffer or flowOn call fuse,
 * which hands the work to JvmInternals.fuseSharedFlow.
 */
package app.flow

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.internal.FusibleFlow
import xn.e1_2
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
class SharedFlowWrapper<t>(
  val wrapped: SharedFlow<t>,
  val scope: e1_2,
) : SharedFlow<t> by wrapped, FusibleFlow<t>
{
  override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<t> =
      JvmInternals.fuseSharedFlow(this, context, capacity, onBufferOverflow)
}
