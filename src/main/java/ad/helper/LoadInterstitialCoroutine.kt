package ad.helper

import android.content.Context
import ads.mediation2.InterstitialAd
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until InterstitialLoadListener resumes the coroutine with a Result.
 */
suspend fun loadInterstitialAd(
    context: Context,
    adUnitId: AdPlacement
): Result<InterstitialAd> = suspendCoroutine { continuation ->

    val loadCallback = InterstitialLoadListener(continuation)
    InterstitialAd.load(context, adUnitId.adUnitId, loadCallback)

}
