/*
 * Suspending wrappers that show a rewarded ad and, when that gives false, try an interstitial
 * instead. Callback-based ad APIs become suspensions through continuations. The interstitial path
 * loads with a five-second limit behind a loading dialog and returns true only once the ad is on
 * screen.
 */
package ad.helper

import androidx.appcompat.app.AppCompatActivity
import dialogs.LoadingDialogs
import errors.AdError2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import listeners.AdEventsListener
import listeners.InterstitialListener
import ads.mediation2.InterstitialAd

/**
 * Suspends until RewardedHelper's callback delivers its Boolean, which becomes the result.
 */
suspend fun AppCompatActivity.showAdAndAwait(withBottom:Boolean): Boolean =suspendCoroutine { continuation ->
    RewardedHelper.loadAndShowAd(this, "YOUR_REWARDED_AD_UNIT_ID", withBottom) {
        continuation.resume(it)
    }
}
suspend fun AppCompatActivity.showRewardedOrInterstitialAds(withBottom: Boolean):Boolean{
    val activity = this
    if(showAdAndAwait(withBottom)) return true
    // Falls back to an interstitial ad on the main thread.
    return withContext(Dispatchers.Main) {
        // When withBottom is false, no fallback is tried and false is returned before any load
        // starts.
        if(!withBottom) return@withContext false
        val dia = LoadingDialogs.show(activity)
        // A failed load yields null instead of an error.
        val deferredAd = async {
            suspendCancellableCoroutine<InterstitialAd?> { continuation ->
                InterstitialAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", object : InterstitialListener<InterstitialAd> {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        continuation.resume(ad)
                    }

                    override fun onAdFailedToLoad(adError: AdError2) {
                        continuation.resume(null)
                    }
                })
            }
        }
        // A failed load resumes with null and a timeout also gives null, so both lead to a false
        // result.
        val ad = try {
            withTimeoutOrNull(5000) { deferredAd.await() }
        } catch (_: Exception) { null }
        // Stops a load that is still pending after the timeout; a load that has already finished
        // is not affected.
        deferredAd.cancel()
        dia.dismiss()
        // The && skips showing when ad is null. Otherwise this suspends until the ad reports it
        // was shown (true) or failed to show (false); dismissal is ignored.
        return@withContext ad != null && suspendCoroutine { continuation ->
            ad.listener = object : AdEventsListener {
                override fun onAdDismissedFullScreenContent() {

                }

                override fun onAdShowedFullScreenContent() {
                    continuation.resume(true)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError2) {
                    continuation.resume(false)
                }

                override fun onAdImpression() {
                }

                override fun onAdClicked() {

                }
            }
            ad.show(activity)
        }
    }
}
