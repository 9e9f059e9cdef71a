/*
 * Shows a non-cancelable, rounded flash-sale dialog for a monthly price, built from navigation
 * arguments, with a countdown driven by a fragment-scoped SaleMonthDialog2 instance. onCreateView
 * inflates the binding and styles the window. onViewCreated sizes it, fills the price, discount
 * and headline texts, wires clicks, and then observes remainingSeconds so that a running timer
 * replaces the discount text. Each exit path here, whether a tapped view or the timer turning
 * null, calls onResult with true or false and then dismiss; only percentTxt reports true.
 */
package com.example.tiktok.screen.dialog.subscription.month

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.subscription.dialog.GuardedDialogFragment
import app.binding.BigSaleBindingBase
import com.snapmate.tiktokdownloadernowatermark.R
import app.sale2.SaleMonthDialog2
import app.sale2.SaleMonthDialogArgs
import app.text.TextSpanUtils
import app.text.highlightKeywords
import app.util3.AppUtils.Companion.setDialogWidth

class SaleMonthDialog : GuardedDialogFragment() {

    var binding: BigSaleBindingBase? = null
    var onResult: ((Boolean) -> Unit)? = null
    /**
     * Navigation arguments carrying the sale price, original price and discount percent, exposed
     * through args.
     */
    private val viewModelDelegate by navArgs<SaleMonthDialogArgs>()

    val args: SaleMonthDialogArgs get() = viewModelDelegate
    /**
     * Obtained with viewModels, so the countdown source is scoped to this fragment.
     */
    private val viewModel by viewModels<SaleMonthDialog2>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sale_month, null, false, null)
        val window = dialog?.window
        if (dialog != null && window != null) {
            window.setBackgroundDrawable(ColorDrawable(0))
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawableResource(R.drawable.dialog_rounded_bachground)
        }
        isCancelable = false
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window = dialog?.window
        if (dialog != null && window != null) {
            setDialogWidth(
                if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0.5f else 0.9f,
                window
            )
        }

        binding!!.apply {

            // The sale price and the diagonal string are the two spans emphasized in the price
            // line.
            val sale = args.salePrice
            val diagonal = getString(R.string.diagonal)
            val keywords = listOf(sale, diagonal)

            // Keywords are drawn larger than the rest of the text
            val textSizeMultipliers = 1.8888888f

            // These lists are parallel to keywords by index: both keywords get the same enlarged
            // size, and each gets its own color, the premium color for the price and the diagonal
            // color for the separator.
            val sizeMultipliers = listOf(textSizeMultipliers, textSizeMultipliers)
            val colorIds = listOf(
                ContextCompat.getColor(requireContext(), R.color.premium_spannable_color),
                ContextCompat.getColor(requireContext(), R.color.premium_spannable_diagonal_color)
            )

            // The price line is the sale price followed by the localized word for month.
            flashContentTxt.text = highlightKeywords(
                String.format(getString(R.string.money_unit_format), sale, getString(R.string.month)),
                keywords,
                sizeMultipliers,
                colorIds
            )

            // This placeholder shows the discount percent until the first countdown value arrives
            // and overwrites it.
            endTimeTxt.text = String.format(getString(R.string.percent_sale_format), args.percent)

            // Shows the original price that applies per month once the sale is over.
            titleTxt.text = String.format(getString(R.string.after_that_price_unit),
                args.originalPrice,
                getString(R.string.month))

            // Emphasizes the shock word with the privacy text color, passing 1f as the size factor
            // where the lucky dialog passes 1.5f.
            limitedTxt.text = TextSpanUtils.highlight(
                getString(R.string.shock_flash_sale_for_you),
                getString(R.string.shock),
                1f,
                ContextCompat.getColor(requireContext(), R.color.splash_text_privacy_color),
                null,
            )

            // Tapping the background declines the offer.
            backgroundImage.setOnClickListener {
                onResult?.invoke(false)
                dismiss()
            }

            // Tapping the percent text is the one accept path.
            percentTxt.setOnClickListener {
                onResult?.invoke(true)
                dismiss()
            }

            subtitleTxt.setOnClickListener {
                onResult?.invoke(false)
                dismiss()
            }

            // The fragment itself is the owner. Each non-null value redraws the timer, and a null
            // value is treated as the sale ending.
            viewModel.remainingSeconds.observe(this@SaleMonthDialog) { remainingTime ->
                remainingTime?.run {
                    // Splits the seconds into minutes and zero-padded seconds. For example, 125
                    // gives 2 and 05, and 59 gives 0 and 59.
                    endTimeTxt.text = String.format(getString(R.string.stop_sale_timer_format),
                        (this / 60).toString(),
                        String.format("%02d", (this % 60)))
                } ?: run {
                    // Declines and closes when the countdown yields null.
                    onResult?.invoke(false)
                    dismiss()
                }
            }

        }

    }

    companion object

}
