package ad.helper

import android.app.Activity
import adconfig.AppOpenAdUnits
import ads.mediation2.AppOpenAd
import config.DebugFlags
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

suspend fun CoroutineScope.loadAndShowAd(activity: Activity, index: Int): Boolean {
    // Returns false without loading anything when ads are disabled.
    if (!DebugFlags.adsEnabled) return false
    val deferredResponse = async {
        val adUnitId = AppOpenAdUnits.getAdUnitId(index)
        suspendCancellableCoroutine<AppOpenAd?> { continuation ->
            AppOpenAd.load(activity, adUnitId, AppOpenLoadListener(continuation))
        }
    }
    // Wait up to 5 seconds for the ad to load; a timeout or failure counts as no ad.
    val adResponse = try {
        withTimeout(5000L) { deferredResponse.await() }
    } catch (e: Exception) {
        null
    }
    deferredResponse.cancel()

    // A failed load resumes with null, so it ends here like a timeout.
    if (adResponse == null) {
        return false
    }
    // Show the ad and wait until it is dismissed or fails to show
    return suspendCoroutine<Boolean> { continuation ->
        val listener = AdShowCallback(continuation)
        // Set before showing; resolves true on dismissal, false when showing fails.
        adResponse.listener = listener
        adResponse.response.showAd(activity)
    }
}
