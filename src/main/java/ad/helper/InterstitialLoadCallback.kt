/*
 * Completes an interstitial load coroutine. A loaded ad resumes it normally, while a failure
 * resumes it with a NullPointerException, which the catch in showThen turns into no ad.
 */
package ad.helper

import ads.mediation2.InterstitialAd
import errors.AdError2
import listeners.InterstitialListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class InterstitialLoadCallback(val continuation: Continuation<InterstitialAd?>) : InterstitialListener<InterstitialAd> {
    override fun onAdLoaded(ad: InterstitialAd) {
        continuation.resume(ad)
    }

    override fun onAdFailedToLoad(error: AdError2) {
        continuation.resumeWithException(NullPointerException())
    }
}
