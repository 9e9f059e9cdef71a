package app.ads

import android.app.Activity
import android.content.Context
import ad.helper.InterstitialLoadCallback
import ads.mediation2.InterstitialAd
import config.DebugFlags
import dialogs.showLoadingDialog
import errors.AdError2
import listeners.AdEventsListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * An interstitial in front of an action: the loading dialog shows while the ad loads, the ad is
 * shown, and action runs once it is closed. action also runs when no ad can be shown (ads off, no
 * activity, a failed or slow load). kind is the caller's slot (2 image preview, 3 share audio);
 * both use the same ad unit.
 */
object AdsLoader {
    private val scope = MainScope()

    @JvmStatic
    fun showDialogWithAds(context: Context, kind: Int, action: () -> Unit) {
        val activity = context as? Activity
        if (activity == null || !DebugFlags.adsEnabled) return action()
        scope.launch {
            val dialog = activity.showLoadingDialog()
            val ad = try {
                // A failed load throws here and is caught, ending as no ad.
                withTimeout(5000L) {
                    suspendCancellableCoroutine<InterstitialAd?> {
                        InterstitialAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", InterstitialLoadCallback(it))
                    }
                }
            } catch (e: Exception) {
                null
            }
            dialog.dismiss()
            if (ad == null) return@launch action()
            ad.listener = object : AdEventsListener {
                override fun onAdShown() {}
                override fun onAdDismissed() = action()
                override fun onAdFailedToShow(error: AdError2) = action()
                override fun onAdClicked() {}
                override fun onAdImpression() {}
            }
            ad.show(activity)
        }
    }
}
