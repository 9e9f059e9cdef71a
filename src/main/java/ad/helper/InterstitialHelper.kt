/*
 * Preloads one interstitial per placement and shows it from the activity held in activityRef.
 * preload stores a deferred load, and showThen removes it, waits up to 5 seconds behind a loading
 * dialog and shows the ad if one arrived. After the ad closes, or when there is no ad, the
 * caller's callback runs. A closed or failed ad triggers a new preload.
 */
package ad.helper

import android.app.Activity
import android.content.Context
import ads.mediation2.InterstitialAd
import config.DebugFlags
import errors.AdError2
import listeners.AdEventsListener
import java.lang.ref.WeakReference
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import dialogs.showLoadingDialog

object InterstitialHelper {
    private val scope = MainScope()
    /**
     * Holds at most one pending or finished load per placement; showThen removes the entry, so
     * preload can then start another.
     */
    private val loadedAds = mutableMapOf<AdPlacement, Deferred<InterstitialAd?>>()
    var activityRef: WeakReference<Activity>? = null
    /**
     * Set while an ad flow is in progress; during that time showThen returns without ever calling
     * its callback.
     */
    private var isShowing = false

    fun preload(context: Context, placement: AdPlacement) {
        if (loadedAds[placement] != null || !DebugFlags.adsEnabled) return
        loadedAds[placement] = scope.async {
            suspendCoroutine<InterstitialAd?> { continuation ->
                InterstitialAd.load(context, placement.adUnitId, InterstitialLoadCallback(continuation))
            }
        }
    }

    fun showThen(placement: AdPlacement, onNoAd: () -> Unit) {
        if (isShowing) return
        val activity = activityRef?.get()
        // Removed even when nothing is shown, so a later preload starts a fresh load.
        val deferred = loadedAds.remove(placement)
        if (activity == null || deferred == null || !DebugFlags.adsEnabled) {
            return onNoAd()
        }
        isShowing = true
        // Runs the caller's callback, then allows the next ad to be shown
        val onFinished = {
            onNoAd()
            isShowing = false
        }
        scope.launch {
            val dialog = activity.showLoadingDialog()
            val adResponse = try {
                // A load still running after 5 seconds, or one that failed with an exception,
                // becomes null, so the callback runs right away.
                withTimeout(5000L) { deferred.await() }
            } catch (e: Exception) {
                null
            }
            dialog.dismiss()

            if (adResponse != null) {
                adResponse.listener = object : AdEventsListener {
                    override fun onAdShown() {

                    }

                    override fun onAdDismissed() {
                        // Replaces the consumed ad with a fresh load, using the activity as
                        // context.
                        preload(activity, placement)
                        onFinished()
                    }

                    override fun onAdFailedToShow(error: AdError2) {
                        preload(activity, placement)
                        onFinished()
                    }

                    override fun onAdClicked() {

                    }

                    override fun onAdImpression() {

                    }
                }
                adResponse.show(activity)
            } else {
                onFinished()
            }
        }
    }
}
