/*
 * Shows a non-cancelable weekly sale offer whose percent, prices and savings come from navigation
 * arguments read through priceViewModel. onCreateView inflates the layout and styles the window,
 * and onViewCreated sizes the window and fills every text from those arguments through
 * string-resource formats. onDestroy drops the binding. A subscribe tap dismisses the dialog and
 * reports true through resultCallback, which the caller must set before that tap. A non-null
 * callback arriving on saleViewModel.resultLiveData is also invoked with true before the dialog
 * dismisses.
 */
package com.example.tiktok.screen.dialog.subscription.weekly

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
import androidx.core.content.ContextCompat
import com.snapmate.tiktokdownloadernowatermark.R
import app.binding.PremiumOfferBaseBinding
import app.subscription.dialog.GuardedDialogFragment
import app.sale3.SaleWeeklyDialogArgs
import app.sale3.SaleWeeklyDialogFragment
import app.text.textHighlight
import app.util3.AppUtils.Companion.setDialogWidth

class SaleWeeklyDialog : GuardedDialogFragment() {
    private val priceViewModel: SaleWeeklyDialogArgs by navArgs()
    private val saleViewModel: SaleWeeklyDialogFragment by viewModels()

    private var binding: PremiumOfferBaseBinding? = null
    /**
     * While this is null, the subscribe button only dismisses the dialog.
     */
    var resultCallback: ((Boolean) -> Unit)? = null

    private val getPriceInfo: SaleWeeklyDialogArgs
        get() = priceViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated with no parent, so the dialog's size comes only from
        // setDialogWidth in onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sale_weekly, null, false)

        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(R.drawable.dialog_rounded_bachground)
        }

        isCancelable = false

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released here, so the binding!! uses in this class throw if they run
        // after onDestroy.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setDialogWidth(
                if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    0.5f
                } else {
                    0.9f
                },
                this,
            )
        }

        with(binding!!) {
            val percentTxt = getString(R.string.percent_sale_format)
            // The percent argument is substituted into the percent_sale_format resource.
            percentSaleOffTxt.text = percentTxt.format(getPriceInfo.percent)

            priceBeforeTxt.text = getPriceInfo.originalPrice

            // The same salePrice string is formatted into the text and passed to textHighlight, so
            // that substring is drawn 1.5 times larger in the sale color.
            val unitPrice = getString(R.string.price_unit_format)
            // The sale price fills the first placeholder and the localized word for week fills the
            // second.
            val priceAfterFormat =
                unitPrice.format(getPriceInfo.salePrice, getString(R.string.week))

            priceAfterTxt.text =
                priceAfterFormat.textHighlight(
                    keyword = getPriceInfo.salePrice,
                    scale = 1.5f,
                    color = ContextCompat.getColor(requireContext(), R.color.limited_price_after_color),
                )

            val beforeTime = getString(R.string.after_that_price_unit)
            // The same pattern is used with the original price, stating what is charged after the
            // sale price.
            afterTimeTxt.text = beforeTime.format(getPriceInfo.originalPrice, getString(R.string.week))

            val moneyTxt = getString(R.string.save_money)
            saveTxt.text = moneyTxt.format(getPriceInfo.save)

            val protectText = getString(R.string.protect_what_matters_most)
            // Only the protect substring is colored, and no scale is passed, so textHighlight's
            // default scale applies.
            val protectHighlight = getString(R.string.protect)
            protectContentTxt.text =
                protectText.textHighlight(
                    keyword = protectHighlight,
                    color = ContextCompat.getColor(requireContext(), R.color.splash_text_privacy_color),
                )

            // The dialog is dismissed first and the caller is then told true.
            subscribeBtn.setOnClickListener {
                dismiss()
                resultCallback?.invoke(true)
            }

            closeBtn.setOnClickListener {
                dismiss()
            }
            saveTxt.setOnClickListener {
            }

            cancelAnytimeTxt.setOnClickListener {
            }

            // Updates are observed with the dialog as lifecycle owner, so they stop with its
            // lifecycle. Null values are skipped, and here the callback runs before the dismiss.
            saleViewModel.resultLiveData.observe(this@SaleWeeklyDialog) { callback ->
                callback?.let {
                    it.invoke(true)
                    dismiss()
                }
            }
        }
    }

    companion object
}
