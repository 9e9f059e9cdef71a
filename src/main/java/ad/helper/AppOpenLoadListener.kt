/*
 * Bridges an app-open ad load callback to a coroutine. It resumes with the loaded ad, or with null
 * on failure, which loadAndShowAd treats as no ad.
 */
package ad.helper

import ads.mediation2.AppOpenAd
import errors.AdError2
import listeners.AppOpenListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AppOpenLoadListener(val continuation: Continuation<AppOpenAd?>) : AppOpenListener<AppOpenAd> {
    override fun onAdLoaded(ad: AppOpenAd) {
        continuation.resume(ad)
    }

    override fun onAdFailedToLoad(error: AdError2) {
        continuation.resume(null)
    }
}
