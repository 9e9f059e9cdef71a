/*
 * Waits for a pending interstitial behind a loading dialog, then either shows it or calls the
 * fallback. onNoAd runs when no ad arrives, when showing fails, or once the ad appears on screen.
 */
package ad.helper

import android.app.Activity
import dialogs.LoadingDialogs
import errors.AdError2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull
import listeners.AdEventsListener
import ads.mediation2.InterstitialAd

internal suspend fun AdHelperState.showInterstitial(
    activity: Activity,

    onNoAd: () -> Unit, deferredAd: Deferred<InterstitialAd?>
){
    // Shows a loading dialog while waiting up to five seconds for the ad.
    val dia=LoadingDialogs.show(activity)
    val ad = try {
        // A timeout after 5000 ms and any exception from await, such as a failed load, both give
        // null.
        withTimeoutOrNull(5000) { deferredAd.await() }
    }
    catch (_: Exception){
        null
    }
    // The dialog is dismissed before the branch, so it closes whether or not an ad is shown.
    dia.dismiss()
    if (ad==null) onNoAd()
    else{
        ad.listener=object: AdEventsListener {
            override fun onAdDismissedFullScreenContent() {

            }
            override fun onAdShowedFullScreenContent() {
                onNoAd()
            }
            override fun onAdFailedToShowFullScreenContent(adError: AdError2) {
                onNoAd()
            }
            override fun onAdImpression() {

            }
            override fun onAdClicked() {

            }
        }
        ad.show(activity)
    }
}
