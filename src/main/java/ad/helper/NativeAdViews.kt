/*
 * Fills ad containers with native ads: each loader first swaps in a shimmer placeholder, then asks
 * NativeAdLoader for an ad and either binds it through populateNativeAd or clears and hides on
 * failure. loadNativeAdWithShimmer uses fixed share layouts, checks a debug flag and hides the
 * container's parent; loadNativeAdWithLayout takes both layouts from the caller and hides the
 * container itself.
 */
package ad.helper
import ads.mediation2.NativeAdLoader
import androidx.lifecycle.x_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.snapmate.tiktokdownloadernowatermark.R
import config.DebugFlags
import errors.AdError2
import listeners.NativeAdLoadListener
import ads.model.NativeAdPresenter
object NativeAdViews {

    fun populateNativeAd(container: ViewGroup, presenter: NativeAdPresenter, layoutResId: Int) {
        val adView = presenter.bind(x_2.j(container.context, layoutResId))
        // Clearing first drops the placeholder or any earlier ad, so the container holds only the
        // newly bound ad view.
        container.removeAllViews()
        container.addView(adView)
    }

    fun loadNativeAdWithShimmer(container: ViewGroup, adUnitId: String) {
        // When native ads are switched off, the parent is hidden and no load is started.
        if (!DebugFlags.nativeAdsEnabled) {
            (container.parent as? ViewGroup)?.visibility = View.GONE
            return
        }
        (container.parent as? ViewGroup)?.visibility = View.VISIBLE
        val placeholder = LayoutInflater.from(container.context)
            .inflate(R.layout.native_share_shimmer_item, container, false)
        container.removeAllViews()
        container.addView(placeholder)

        NativeAdLoader.load(container.context, adUnitId, object : NativeAdLoadListener {
            override fun onAdFailedToLoad(error: AdError2?) {
                container.removeAllViews()
                (container.parent as? ViewGroup)?.visibility = View.GONE
            }

            override fun onAdLoaded(ad: NativeAdPresenter) {
                populateNativeAd(container, ad, R.layout.native_share_item)
            }
        })
    }

    fun loadNativeAdWithLayout(
        container: ViewGroup,
        adUnitId: String,
        shimmerLayoutResId: Int,
        adLayoutResId: Int
    ) {
        val placeholder = LayoutInflater.from(container.context)
            .inflate(shimmerLayoutResId, container, false)
        container.visibility = View.VISIBLE
        container.removeAllViews()
        container.addView(placeholder)
        NativeAdLoader.load(container.context, adUnitId, object : NativeAdLoadListener {
            override fun onAdFailedToLoad(error: AdError2?) {
                container.removeAllViews()
                container.visibility = View.GONE
            }

            override fun onAdLoaded(ad: NativeAdPresenter) {
                populateNativeAd(container, ad, adLayoutResId)
            }
        })
    }
}
