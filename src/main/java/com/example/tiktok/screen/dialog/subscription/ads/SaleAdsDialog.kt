/*
 * Presents a lifetime sale offer built from the navigation arguments priceFormat and percent, and
 * reports through cancelCallback whether the user accepted. onViewCreated fills the price line
 * with sized and colored keywords, the discount text and a highlighted headline, then wires three
 * controls. getItTxt reports true, closeBtn reports false, and cancelAnytimeTxt only dismisses.
 * The dialog also observes uiState from SaleAdsViewModel and closes itself, without a callback,
 * once a subscription is reported.
 */
package com.example.tiktok.screen.dialog.subscription.ads

import android.view.LayoutInflater
import android.os.Bundle
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.subscription.dialog.GuardedDialogFragment
import app.binding.OfferDialogBinding
import com.snapmate.tiktokdownloadernowatermark.R
import androidx.core.content.ContextCompat
import sale.SaleAdsViewModel
import app.sale.SaleLifetimeDialogArgs
import app.text.TextSpanUtils
import app.text.highlightKeywords
import app.util3.AppUtils

class SaleAdsDialog : GuardedDialogFragment() {
    private var binding: OfferDialogBinding? = null
    private val args: SaleLifetimeDialogArgs by navArgs()
    /**
     * Receives true from getItTxt and false from closeBtn; while null, no answer is reported.
     */
    var cancelCallback: ((Boolean) -> Unit)? = null
    /**
     * viewModels() scopes this view model to the dialog fragment itself.
     */
    private val viewModel: SaleAdsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sale_ads, null, false)
        val window = dialog?.window
        if (dialog != null && window != null) {
            window.setBackgroundDrawable(ColorDrawable(0))
            // requestFeature has to run before the dialog's content is set, which is why it
            // happens during onCreateView.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawableResource(R.drawable.dialog_rounded_bachground)
        }
        // With cancelling turned off, the controls and the subscription state are the only ways
        // this dialog closes.
        setCancelable(false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed views are not kept; onViewCreated assumes onCreateView has
        // already set it.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog?.window
        if (dialog != null && window != null) {
            AppUtils.setDialogWidth(
                if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0.5f else 0.9f,
                window,
            )
        }

        binding!!.apply {

            // Price unit text
            val priceFormat = args.priceFormat
            // Fills the money format with the price and the lifetime label; the keyword list below
            // picks parts of this sentence to style.
            val wordConnect = getString(R.string.money_unit_format).format(
                priceFormat,
                getString(R.string.life_time),
            )
            val textSpannableList =
                listOf(
                    priceFormat,
                    getString(R.string.diagonal),
                )
            // Sizes and colors are listed per keyword in the same order as textSpannableList: the
            // first entry for the price, the second for the diagonal string.
            val sizeSpannable = listOf(1.8888888f, 1.8888888f)
            val colors =
                listOf(
                    ContextCompat.getColor(requireContext(), R.color.premium_spannable_color),
                    ContextCompat.getColor(requireContext(), R.color.premium_spannable_diagonal_color),
                )
            priceUnitTxt.text =
                highlightKeywords(
                    wordConnect,
                    textSpannableList,
                    sizeSpannable,
                    colors,
                )

            // Sale off text
            val percentSale = getString(R.string.percent_sale_format).format(args.percent)
            // The percent argument is inserted into the sale format as given, with no rounding or
            // range check here.
            percentSaleOffTxt.text = percentSale

            // flash sale content text
            flashSaleContentTxt.text =
                TextSpanUtils.highlight(
                    getString(R.string.shock_flash_sale_for_you),
                    getString(R.string.shock),
                    color = ContextCompat.getColor(requireContext(), R.color.splash_text_privacy_color),
                )

            // Skip text
            closeBtn.setOnClickListener {
                // Skipping reports false, then the dialog closes even if the fragment state is
                // already saved.
                cancelCallback?.invoke(false)
                dismissAllowingStateLoss()
            }

            // Upgrade btn
            getItTxt.setOnClickListener {
                // Accepting reports true before the dialog closes.
                cancelCallback?.invoke(true)
                dismissAllowingStateLoss()
            }

            // cancel anytime text
            cancelAnytimeTxt.setOnClickListener {
                // Closes without invoking cancelCallback, so the host receives no answer from this
                // control.
                dismissAllowingStateLoss()
            }
        }

        // The fragment itself is the lifecycle owner here. A null state is ignored, and a state
        // with isSubscribed true closes the dialog without calling cancelCallback.
        viewModel.uiState.observe(
            this
        ) { state ->
            state?.run {
                if (isSubscribed) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    companion object
}
