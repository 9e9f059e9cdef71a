/*
 * Tells the user how many downloads remain, from the navigation argument count, and offers a way
 * to get more. Back press and outside touch cannot close it, so only its two buttons can.
 * getMoreBtn calls dismissCallback before dismissing, while closeBtn dismisses without notifying
 * anyone. Inflating the layout, styling the window and setting its width follow the same steps as
 * CongratsDialog.
 */
package com.example.tiktok.screen.dialog.ads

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
import app.binding.MoreAdsBinding
import com.snapmate.tiktokdownloadernowatermark.R
import app.dialog.InfoCountDownloadDialogArgs
import androidx.core.content.ContextCompat
import app.text.TextSpanUtils
import app.util3.AppUtils

class InfoCountDownloadDialog : DialogFragment() {
    private var binding: MoreAdsBinding? = null
    private val args: InfoCountDownloadDialogArgs by navArgs()
    /**
     * Invoked only from getMoreBtn; while null, the host is not notified.
     */
    var dismissCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.info_count_download_dialog, null, false)
        val window = dialog?.window
        if (dialog != null && window != null) {
            window.setBackgroundDrawable(ColorDrawable(0))
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawableResource(R.drawable.dialog_rounded_bachground)
        }
        // Turns off back-press and outside-touch dismissal, so the user must pick one of the
        // buttons.
        setCancelable(false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released after the view is destroyed; onViewCreated's !! depends on onCreateView having
        // run first.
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
        val count = args.count
        binding!!.apply {
            // The count's own text, such as "7" for count 7, is the part of the formatted sentence
            // passed for highlighting.
            downloadLeftTxt.text =
                TextSpanUtils.highlight(
                    getString(R.string.you_have_number_download_left).format(
                        count.toString(),
                    ),
                    count.toString(),
                    color = ContextCompat.getColor(requireContext(), R.color.splash_text_privacy_color),
                )
            // The format always receives "5", whatever count holds.
            getMoreTxt.text = getString(R.string.got_number_downloads).format("5")
            getMoreBtn.setOnClickListener {
                dismissCallback?.invoke()
                dismissAllowingStateLoss()
            }
            closeBtn.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
