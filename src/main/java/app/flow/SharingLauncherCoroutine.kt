/*
 * Copies an upstream flow into a SharedChannel at the times a SharingStarted policy allows.
 * Eagerly collects at once; Lazily waits for the first subscriber and then collects for good; any
 * other policy is turned into START and stop commands from the channel's subscription count.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

internal class SharingLauncherCoroutine(
  val startedPolicy: SharingStarted,
  val upstream: Flow<Any?>,
  val sharedChannel: SharedChannel<Any?>,
  val initialValue: Any?,
)
{
  @JvmName("invokeSuspend")
  internal suspend operator fun invoke()
  {
    val policy = startedPolicy
    val channel = sharedChannel
    val flow = upstream

    if (policy == SharingStarted.Eagerly)
    {

      flow.collect(channel)
    }
    else if (policy == SharingStarted.Lazily)
    {

      // Suspends until the count first rises above zero; after that, losing subscribers never
      // stops collection.
      channel.subscriptionCount.first { it > 0 }
      flow.collect(channel)
    }
    else
    {

      // collectLatest cancels a running upstream collection when the next command arrives, so a
      // stop ends the copy; distinctUntilChanged drops repeated commands that would otherwise
      // restart it.
      policy
          .command(channel.subscriptionCount)
          .distinctUntilChanged()
          .collectLatest {
            // A plain STOP falls into the empty branch: collection was already cancelled and the
            // replay cache is left as it is.
            when (it)
            {
              SharingCommand.START -> flow.collect(channel)
              SharingCommand.STOP_AND_RESET_REPLAY_CACHE ->
              {
                // Without an initial value the replay cache is cleared instead of re-emitting
                val value = initialValue
                if (value === JvmInternals.NullSurrogate)
                {
                  channel.resetBuffer()
                }
                else
                {
                  channel.tryEmit(value)
                }
              }
              else                                       ->
              {
              }
            }
          }
    }
  }
}
