/*
 * Shows a non-cancelable, rounded, title-less dialog announcing a free VIP trial, filled from
 * navigation arguments, and reports the user's choice through onResult. onCreateView inflates the
 * binding and styles the window, onViewCreated sizes it and wires the texts and buttons, and
 * onDestroy drops the binding. The caller must set onResult before a button is tapped, or the
 * choice goes unreported.
 */
package com.example.tiktok.screen.dialog.subscription.lucky

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.subscription.dialog.GuardedDialogFragment
import app.binding.VipBindingBase
import com.snapmate.tiktokdownloadernowatermark.R
import luckytrial.LuckyArgs
import app.text.TextSpanUtils
import app.util3.AppUtils.Companion.setDialogWidth

class LuckyDialog : GuardedDialogFragment() {

    /**
     * Nullable so onDestroy can release it; the non-null assertions below rely on it being set
     * between onCreateView and onDestroy.
     */
    var binding: VipBindingBase? = null
    /**
     * Set by the caller: it receives true for continue and false for close, and if it is left null
     * the dialog still dismisses without reporting anything.
     */
    var onResult: ((Boolean) -> Unit)? = null
    /**
     * Despite the name, these are the navigation arguments that supply the trial length and price.
     */
    private val viewModel by navArgs<LuckyArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the dialog window rather than a container decides the root's
        // layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.subs_lucky_dialog, null, false, null)
        val window = dialog?.window
        if (dialog != null && window != null) {
            window.setBackgroundDrawable(ColorDrawable(0))
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawableResource(R.drawable.dialog_rounded_bachground)
        }
        // Back presses and outside taps cannot close it, so the user leaves through the two
        // buttons, which report onResult.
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
            // Passes a width fraction of 0.5 in landscape and 0.9 otherwise.
            setDialogWidth(
                if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0.5f else 0.9f,
                window
            )
        }

        binding!!.apply {

            // The format string takes, in order, the trial days as text, the price and the
            // localized word for week.
            notifyText.text = String.format(
                getString(R.string.day_free_trial),
                viewModel.freeTrialDays.toString(),
                viewModel.price,
                getString(R.string.week),
            )

            // Highlights the free word inside the headline with a 1.5f factor and the privacy text
            // color.
            vipText.text = TextSpanUtils.highlight(
                getString(R.string.lucky_you_won_a_free_vip_trial),
                getString(R.string.free),
                1.5f,
                ContextCompat.getColor(requireContext(), R.color.splash_text_privacy_color),
                null,
            )

            continueButton.setOnClickListener {
                // Reports before dismissing, so the caller learns the result while the fragment is
                // closing.
                onResult?.invoke(true)
                dismiss()
            }

            closeButton.setOnClickListener {
                onResult?.invoke(false)
                dismiss()
            }

        }

    }

    companion object

}
