/*
 * Turns an ad's show events into a single Boolean resume of a suspended coroutine: true after the
 * ad is dismissed, false if it failed to show.
 */
package ad.helper
import errors.AdError2
import listeners.AdEventsListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdShowCallback(val continuation: Continuation<Boolean>) : AdEventsListener{
    override fun onAdShown() {
    }

    override fun onAdDismissed() {
        continuation.resume(true)
    }

    override fun onAdFailedToShow(error: AdError2) {
        continuation.resume(false)
    }

    override fun onAdClicked() {
    }

    override fun onAdImpression() {
    }
}
