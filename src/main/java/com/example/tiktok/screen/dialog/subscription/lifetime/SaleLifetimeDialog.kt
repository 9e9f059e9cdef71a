/*
 * Shows a non-cancelable sale offer for a lifetime purchase, built from a price string and a
 * percent passed as navigation arguments. onCreateView inflates the data-binding layout and styles
 * the window. onViewCreated sizes the window by orientation, fills three texts (two with spans),
 * wires three click listeners and starts observing the view model's remainingSeconds. The binding
 * is cleared in onDestroy, so it must not be used after that.
 */
package com.example.tiktok.screen.dialog.subscription.lifetime

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import billing3.DialogClickListener
import app.binding.SpecialOfferBindingBase
import androidx.core.content.ContextCompat
import com.snapmate.tiktokdownloadernowatermark.R
import app.dialog.DismissClickListener
import sale.RemainingSecondsObserver
import sale.SaleClickListener
import app.sale.SaleLifetimeDialogArgs
import app.sale.SaleLifetimeDialog2
import app.text.TextSpanUtils
import app.text.highlightKeywords
import app.subscription.dialog.GuardedDialogFragment
import app.util3.AppUtils

class SaleLifetimeDialog : GuardedDialogFragment() {

    /**
     * viewModels() scopes this to the fragment, so it outlives configuration changes while the
     * fragment exists and supplies the remainingSeconds observed below.
     */
    private val viewModel: SaleLifetimeDialog2 by viewModels()

    var onResultCallback: ((Boolean) -> Unit)? = null
    private val argsLazy by navArgs<SaleLifetimeDialogArgs>()

    var binding: SpecialOfferBindingBase? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is inflated with a null parent and is not attached, so the dialog places it
        // itself. The final null means no DataBindingComponent is used.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sale_lifetime, null, false, null)
        val window: Window? = dialog?.window
        if (dialog != null && window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature must come before content is added to the window, hence its place
            // during view creation.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawableResource(R.drawable.dialog_rounded_bachground)
        }
        isCancelable = false
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field drops the generated binding's references to the views once the
        // fragment is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog?.window
        if (dialog != null && window != null) {
            // Narrower dialog in landscape
            val width = if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                0.5f
            } else {
                0.9f
            }
            AppUtils.setDialogWidth(width, window)
        }
        binding!!.run {

            // Price and the diagonal separator are enlarged and tinted
            unitFirstTxt.text = highlightKeywords(
                text = getString(R.string.money_unit_format).format(argsLazy.priceFormat, getString(R.string.life_time)),
                keywords = listOf(argsLazy.priceFormat, getString(R.string.diagonal)),
                scales = listOf(1.8888888f, 1.8888888f),
                colors = listOf(ContextCompat.getColor(requireContext(), R.color.premium_spannable_color), ContextCompat.getColor(requireContext(), R.color.premium_spannable_diagonal_color)),
            )

            timeTxt.text = getString(R.string.percent_sale_format).format(argsLazy.percent)

            priceTxt.text = TextSpanUtils.highlight(
                text = getString(R.string.shock_flash_sale_for_you),
                keyword = getString(R.string.shock),
                color = ContextCompat.getColor(requireContext(), R.color.splash_text_privacy_color)
            )

            // Each listener is built with this dialog and its own integer code: 2 for the image, 0
            // for the percent text and 1 for the title text.
            imageIv.setOnClickListener(DialogClickListener(this@SaleLifetimeDialog, 2))
            percentTxt.setOnClickListener(SaleClickListener(this@SaleLifetimeDialog, 0))
            titleTxt.setOnClickListener(DismissClickListener(this@SaleLifetimeDialog, 1))
        }

        // Because the fragment itself is the lifecycle owner, updates stop when the fragment is
        // destroyed rather than when its view is. The observer is built with this dialog and code
        // 0.
        viewModel.remainingSeconds.observe(this, RemainingSecondsObserver(this, 0))
    }

    companion object
}
