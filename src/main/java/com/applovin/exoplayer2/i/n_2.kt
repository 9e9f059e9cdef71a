/*
 * Reacts to observed values for a host chosen by c. For c equal to 2 it drives a BillingFragment
 * from a LoadState: it sets three views from whether loading succeeded, is running or failed, and
 * fills a text view with weekly, monthly and lifetime prices.
 */
package com.applovin.exoplayer2.i

import androidx.lifecycle.Observer
import ads.rewarded.callback.LoadState
import com.example.tiktok.screen.billing.BillingFragment
import com.snapmate.tiktokdownloadernowatermark.R
import model.PlanType
import java.util.Locale

/**
 * The value of c decides which branch of onChanged runs and what d is cast to; 2 is the
 * BillingFragment's load state.
 */
class n_2(@JvmField val d: Any, @JvmField val c: Int) : Observer<Any?> {
    /**
     * Any c other than 2 ignores the value.
     */
    override fun onChanged(value: Any?) {
        when (c) {
            // BillingFragment: load state and plan prices
            2 -> {
                val fragment = d as BillingFragment
                // A null value matches no state, so every flag passed below is false.
                val state = value as LoadState?
                com.facebook.appevents.k_2.d(fragment.binding!!.container, state == LoadState.Success)
                com.facebook.appevents.k_2.f(fragment.binding!!.progressBar, state == LoadState.Loading)
                com.facebook.appevents.k_2.f(fragment.binding!!.thumbnail, state == LoadState.Error)
                com.facebook.appevents.k_2.f(fragment.binding!!.duration, state == LoadState.Error)
                // The prices fill the format in weekly, monthly, lifetime order. Each uses the
                // first plan of its type, and falls back to its own string resource when products
                // is null or holds no such plan.
                fragment.binding!!.actionTwo.text = String.format(
                    Locale.ENGLISH, fragment.getString(R.string.privacy_policy_content),
                    fragment.billingViewModel.products.value
                        ?.firstOrNull { plan -> plan.type == PlanType.WEEKLY }?.price
                        ?: fragment.getString(R.string._2_9),
                    fragment.billingViewModel.products.value
                        ?.firstOrNull { plan -> plan.type == PlanType.MONTHLY }?.price
                        ?: fragment.getString(R.string._8_7),
                    fragment.billingViewModel.products.value
                        ?.firstOrNull { plan -> plan.type == PlanType.LIFETIME }?.price
                        ?: fragment.getString(R.string._17_4),
                )
            }
        }
    }
}
