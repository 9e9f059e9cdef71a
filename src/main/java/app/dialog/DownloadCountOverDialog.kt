/*
 * Shows a non-cancelable dialog from dialog_download_count_over with a watch-ads button, a close
 * button and a premium button inside the nested premiumGroup binding. onCreateView inflates the
 * layout through data binding and styles the window. onViewCreated sets the width by orientation
 * and attaches listeners, each built with this fragment and 0. The binding is cleared in
 * onDestroyView.
 */
package app.dialog

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.ItemViewBinding
import app.util3.AppUtils
import com.snapmate.tiktokdownloadernowatermark.R

class DownloadCountOverDialog : DialogFragment() {

    private var binding: ItemViewBinding? = null

    var onPremiumClick: ((AdsOrUpgradeChoice) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // With a null parent, the root gets no LayoutParams from a container, and the view is not
        // attached here; the dialog hosts the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_download_count_over, null, false, null)
        dialog?.window?.let { window ->
            if (dialog != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // requestFeature is only accepted before the dialog's content is set, which is why
                // this runs in onCreateView.
                window.requestFeature(Window.FEATURE_NO_TITLE)
                window.setBackgroundDrawableResource(R.drawable.dialog_rounded_bachground)
            }
        }
        // Back presses and outside touches do not dismiss it, so it closes only when code
        // dismisses it.
        isCancelable = false
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            if (dialog != null) {
                val orientation = requireContext().resources.configuration.orientation
                // Landscape gives a width fraction of 0.5; every other orientation gives 0.9.
                val widthPercent = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 0.5f else 0.9f
                AppUtils.setDialogWidth(widthPercent, window)
            }
        }
        com.facebook.appevents.k_2.o(binding!!.premiumGroup.premiumImage)
        // binding was set in onCreateView before this callback, so the !! holds; the premium
        // button is reached through the nested premiumGroup binding.
        binding!!.watchAdsBtn.setOnClickListener(PremiumClickListener(this, 0))
        binding!!.premiumGroup.premiumButton.setOnClickListener(AudioClickListener(this, 0))
        binding!!.closeBtn.setOnClickListener(DismissClickListener(this, 0))
    }

    companion object {
        const val requestCode: Int = 0
    }
}
