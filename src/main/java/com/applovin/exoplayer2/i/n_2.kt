package com.applovin.exoplayer2.i

import androidx.lifecycle.Observer
import ads.rewarded.callback.LoadState
import com.example.tiktok.activities.SearchBrowserActivity
import com.example.tiktok.screen.billing.BillingFragment
import com.example.tiktok.screen.share.audio.ShareAudioFragment
import com.snapmate.tiktokdownloadernowatermark.R
import home.HomeFragment
import nativead.NativeAdLoader
import model.PlanType
import util.KeyboardUtils
import java.util.Locale

/**
 * The value of c decides which branch of onChanged runs and what d is cast to; any c other than 1,
 * 2 or 3 is treated as a ShareAudioFragment.
 */
class n_2(@JvmField val d: Any, @JvmField val c: Int) : com.applovin.exoplayer2.c.i_2.a_2, Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (c) {
            // SearchBrowserActivity: loads and shows the empty-state native ad
            1 -> {
                val activity = d as SearchBrowserActivity
                // The value is cast to a non-null Boolean here, so a null emission throws instead
                // of hiding the ad.
                val isShowing = value as Boolean
                if (isShowing) {
                    NativeAdLoader.load(
                        activity.binding.layoutEmpty.nativeEmpty,
                        "YOUR_NATIVE_AD_ID",
                        R.layout.native_search_shimmer,
                        R.layout.native_search
                    )
                }
                com.facebook.appevents.k_2.f(activity.binding.layoutEmpty.nativeEmpty, isShowing)
            }
            // BillingFragment: load state and plan prices
            2 -> {
                val fragment = d as BillingFragment
                // A null state matches none of the checks below, so every one of these views takes
                // the false setting.
                val state = value as LoadState?
                com.facebook.appevents.k_2.d(fragment.binding!!.groupState, state == LoadState.Success)
                com.facebook.appevents.k_2.f(fragment.binding!!.progress, state == LoadState.Loading)
                com.facebook.appevents.k_2.f(fragment.binding!!.errorIv, state == LoadState.Error)
                com.facebook.appevents.k_2.f(fragment.binding!!.errorTv, state == LoadState.Error)
                // Prices fill the format string in weekly, monthly, lifetime order; a missing
                // product list or plan falls back to that slot's string resource.
                fragment.binding!!.actionTwo.text = String.format(
                    Locale.ENGLISH, fragment.getString(R.string.privacy_policy_content),
                    fragment.billingViewModel.products.d()
                        ?.firstOrNull { plan -> plan.type == PlanType.WEEKLY }?.price
                        ?: fragment.getString(R.string._2_9),
                    fragment.billingViewModel.products.d()
                        ?.firstOrNull { plan -> plan.type == PlanType.MONTHLY }?.price
                        ?: fragment.getString(R.string._8_7),
                    fragment.billingViewModel.products.d()
                        ?.firstOrNull { plan -> plan.type == PlanType.LIFETIME }?.price
                        ?: fragment.getString(R.string._17_4),
                )
            }
            // HomeFragment: handles a caught link
            3 -> {
                val fragment = d as HomeFragment
                var link = value as String?
                if (!link.isNullOrEmpty()) {
                    // Splits on the literal "\ " sequence and keeps the fifth part when present
                    val chapters = link.split("\\ ").toTypedArray()
                    // Example: a link that splits into five or more parts is replaced by
                    // chapters[4], and one with fewer parts is used unchanged.
                    if (chapters.size > 4) {
                        link = chapters[4]
                    }
                    // A link equal to the current url skips the reload and keyboard hiding.
                    if (link != fragment.homeViewModel.url) {
                        val viewModel = fragment.homeViewModel
                        viewModel.url = link
                        // Re-emits the current value so observers refresh
                        viewModel.results.k(viewModel.results.d())
                        KeyboardUtils.hideKeyboard(fragment.requireContext(), fragment.binding!!.listRv)
                        fragment.homeViewModel.loadUrl(fragment.homeViewModel.url)
                    }
                    // This runs for every non-empty link, whether or not it started a load.
                    fragment.catcherViewModel.link.k(null)
                }
            }
            // ShareAudioFragment: playing state
            else -> {
                val fragment = d as ShareAudioFragment
                val isPlaying = value as Boolean?
                fragment.binding!!.isPlaying = isPlaying
            }
        }
    }

    /**
     * This path only works when d is a c_2 and the buffer is a k_2; either cast throws otherwise.
     */
    override fun releaseOutputBuffer(outputBuffer: com.applovin.exoplayer2.c.i_2) {
        c_2.a(d as c_2, outputBuffer as k_2)
    }
}
