/*
 * Turns an interstitial load callback into a coroutine resume: a loaded ad resumes the coroutine
 * with that ad, and a failed load resumes it by throwing.
 */
package ad.helper

import errors.AdError2
import listeners.InterstitialListener
import ads.mediation2.InterstitialAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AdLoadListener(private val continuation: Continuation<InterstitialAd>):InterstitialListener<InterstitialAd> {
    override fun onAdLoaded(ad: InterstitialAd) {
        continuation.resume(ad)
    }
    override fun onAdFailedToLoad(adError: AdError2) {
        // The AdError2 details are dropped, so the caller only sees a NullPointerException.
        continuation.resumeWithException(NullPointerException())
    }
}
