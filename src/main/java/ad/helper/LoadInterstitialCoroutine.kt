package ad.helper

import android.content.Context
import ads.mediation2.InterstitialAd
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until InterstitialLoadCallback resumes the coroutine with the ad; a failed load throws.
 */
internal suspend fun AdHelperState.loadInterstitial(
    context: Context,
    placement: AdPlacement
): InterstitialAd? = suspendCoroutine { continuation ->

    val loadCallback = InterstitialLoadCallback(continuation)
    InterstitialAd.load(context, placement.adUnitId, loadCallback)

}
