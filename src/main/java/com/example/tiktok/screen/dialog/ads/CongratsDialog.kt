/*
 * Shows a dialog announcing a number of extra free downloads, taken from the navigation argument
 * count, and reports the user's choice through cancelCallback. onCreateView inflates the layout
 * and styles the window, and onViewCreated sizes the window and fills the texts from count. The
 * getMoreBtn button reports true before closing, while watchFreeBtn or a cancel reports false.
 */
package com.example.tiktok.screen.dialog.ads

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.binding.MoreTxtBinding
import com.snapmate.tiktokdownloadernowatermark.R
import app.dialog.CongratsDialogArgs
import androidx.core.content.ContextCompat
import app.text.TextSpanUtils
import app.util3.AppUtils

class CongratsDialog : DialogFragment() {
    private var binding: MoreTxtBinding? = null
    private val args: CongratsDialogArgs by navArgs()
    /**
     * Receives true only from getMoreBtn and false from watchFreeBtn or a cancel; while null, no
     * choice is reported.
     */
    var cancelCallback: ((Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_congrats_ads, null, false)
        val window = dialog?.window
        if (dialog != null && window != null) {
            window.setBackgroundDrawable(ColorDrawable(0))
            // requestFeature must run before the dialog's content is set, so it happens here in
            // onCreateView rather than later in onViewCreated.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawableResource(R.drawable.dialog_rounded_bachground)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held; the !! uses in onViewCreated rely
        // on onCreateView having set it first.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog?.window
        if (dialog != null && window != null) {
            // The width fraction is 0.5 in landscape and 0.9 in any other orientation.
            AppUtils.setDialogWidth(
                if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0.5f else 0.9f,
                window,
            )
        }
        val count = args.count
        binding!!.apply {
            val hasSpannable =
                getString(R.string.congratulations_you_got_number_more_free_downloads).format(
                    count.toString(),
                )
            // For count 3 this is "+3", the part of the formatted sentence passed to be
            // highlighted.
            val spannable = "+$count"
            congratsTxt.text =
                TextSpanUtils.highlight(
                    hasSpannable,
                    spannable,
                    color = ContextCompat.getColor(requireContext(), R.color.splash_text_privacy_color),
                )
            moreAdsTxt.text =
                getString(R.string.home_more_ads_format).format(if (count < 100) count.toString() else "99")
            getMoreBtn.setOnClickListener {
                cancelCallback?.invoke(true)
                dismissAllowingStateLoss()
            }
            watchFreeBtn.setOnClickListener {
                cancelCallback?.invoke(false)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Reached on back press or outside touch, not on the button dismissals, so the host gets false
     * once here instead of a second report.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelCallback?.invoke(false)
    }

    companion object
}
