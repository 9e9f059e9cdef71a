package app.download.image

import ad.helper.NativeAdViews
import androidx.lifecycle.Observer
import com.facebook.appevents.k_2
import com.snapmate.tiktokdownloadernowatermark.R

/**
 * Covers tab, adsEmpty: with no covers and no subscription the empty card shows a native ad
 * (the same as the videos tab's empty card).
 */
class ImageObserver(private val fragment: ImageFragment, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val binding = fragment.binding!!
        if (value) {
            NativeAdViews.loadNativeAdWithLayout(binding.cardView, "YOUR_NATIVE_AD_UNIT_ID", R.layout.native_download_empty_shimmer, R.layout.native_download_empty)
        }
        k_2.f(binding.cardView, value)
    }
}
