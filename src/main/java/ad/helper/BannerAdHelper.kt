/*
 * Builds a banner view inside a container and queues it for loading when ads are enabled. The
 * container is shown only once an ad loads, and it is hidden on failure or when ads are off.
 */
package ad.helper

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import ads.mediation2.BannerAdView
import config.DebugFlags
import errors.AdError2
import listeners.AdListener
import ads.manager.AdManager
import adtypes.AdSize2
object BannerAdHelper {
fun loadBanner(container: ViewGroup, adUnitId: String) {
    if (DebugFlags.adsEnabled) {
        val adWrapper = BannerAdView(container.context)
        adWrapper.adUnitId = adUnitId
        adWrapper.adSize = AdSize2.BANNER
        adWrapper.adListener = object : AdListener {
            override fun onAdLoaded() {
                container.visibility = View.VISIBLE
            }
            override fun onAdFailedToLoad(error: AdError2) {
                container.visibility = View.GONE
            }

            override fun onAdClicked() {

            }

            override fun onAdClosed() {

            }

            override fun onAdImpression() {

            }

            override fun onAdOpened() {

            }
        }
        Log.w("ana.vx", "[Banner] loadAd")
        // An empty ad unit id never reaches the manager; the failure callback is invoked directly
        // instead, which hides the container.
        if (TextUtils.isEmpty(adWrapper.adUnitId)) {
            adWrapper.adListener?.onAdFailedToLoad(AdError2("Please set adUnitId"))
        } else {
            AdManager.instance.enqueue(adWrapper)
        }
        // The banner is added even when loading was not queued, because the container's visibility
        // decides whether it appears.
        container.addView(adWrapper)
    } else {
        container.visibility = View.GONE
    }
}
}
