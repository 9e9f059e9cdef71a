/*
 * Shows a non-cancelable dialog whose text states a number of days taken from the navigation
 * arguments. onCreateView inflates the binding and styles the window. onViewCreated then sizes the
 * window by orientation, fills the day count into the text and wires three views to click
 * handlers, each built with this fragment and an integer code.
 */
package com.example.tiktok.screen.dialog.subscription.expire

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.navigation.fragment.navArgs
import app.dialog.ExpireClickListener
import app.args.ExpireDialogArgs
import app.binding.PromoCardBinding
import com.snapmate.tiktokdownloadernowatermark.R
import app.rewarded.ClickHandler
import app.subscription.dialog.GuardedDialogFragment
import app.util3.AppUtils

class ExpireDialog : GuardedDialogFragment() {

    var onDismissCallback: (() -> Unit)? = null
    /**
     * Resolved lazily from the fragment's arguments on first read, which happens in onViewCreated,
     * so the arguments must be attached before the view is created.
     */
    private val argsLazy by navArgs<ExpireDialogArgs>()

    /**
     * Assigned in onCreateView and read with !! in onViewCreated, so it must already be set
     * whenever onViewCreated runs.
     */
    private var binding: PromoCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PromoCardBinding.inflate(inflater, container, false)
        val window: Window? = dialog?.window
        if (dialog != null && window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Android requires requestFeature before any content is added to the window, which is
            // why this runs while the view is being created.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawableResource(R.drawable.dialog_rounded_bachground)
        }
        // Back presses and outside taps do not close the dialog, so leaving it depends on the
        // click handlers set below.
        isCancelable = false
        return binding!!.root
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
            // The fraction is 0.5 in landscape and 0.9 otherwise, and it is handed to
            // AppUtils.setDialogWidth together with the window.
            AppUtils.setDialogWidth(width, window)
        }
        val day: Int = argsLazy.day

        binding!!.run {
            // format puts day into the resource's placeholder, so a day of 3 yields the sentence
            // with 3 in that slot.
            secondText.text = getString(R.string.the_subscription_will_expire_in_any_days).format(day)

            // imageView and firstText both use ExpireClickListener with code 1, while thirdText
            // uses ClickHandler with code 3.
            imageView.setOnClickListener(ExpireClickListener(this@ExpireDialog, 1))
            thirdText.setOnClickListener(ClickHandler(this@ExpireDialog, 3))
            firstText.setOnClickListener(ExpireClickListener(this@ExpireDialog, 1))
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

}
