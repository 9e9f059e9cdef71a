/*
 * Shows a non-cancelable dialog offering more free downloads, with a watch button and a close
 * button. onCreateView inflates the layout through data binding and styles the window.
 * onViewCreated sets the width by orientation, then builds the prompt by inserting "5" into a
 * string template and passing the result to TextSpanUtils.highlight with a color. It also attaches
 * listeners built with this fragment.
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
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.WatchMorePromptBaseBinding
import app.text.TextSpanUtils
import app.util3.AppUtils
import billing3.ClickHandler
import com.snapmate.tiktokdownloadernowatermark.R

class GetMoreCountDialog : DialogFragment() {

    private var binding: WatchMorePromptBaseBinding? = null
    var onActionClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A null parent means the root receives no container LayoutParams, and attachToParent
        // false leaves hosting the view to the dialog.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_get_more_count, null, false, null)
        dialog?.window?.let { window ->
            if (dialog != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.requestFeature(Window.FEATURE_NO_TITLE)
                // requestFeature is only accepted before the dialog's content is set, so this
                // cannot move to onViewCreated.
                window.setBackgroundDrawableResource(R.drawable.dialog_rounded_bachground)
            }
        }
        // Outside touches and the back button will not dismiss this dialog.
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
                // 0.5 of the width in landscape, 0.9 in portrait or an undefined orientation.
                val widthPercent = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 0.5f else 0.9f
                AppUtils.setDialogWidth(widthPercent, window)
            }
        }
        // The literal "5" is inserted into the template here and handed to highlight below; change
        // both together when changing the number.
        val message = String.format(
            getString(R.string.want_to_gain_more_free_no_watermark_video), "5"
        )
        val context = requireContext()
        // requireContext is safe at this point because the view exists, so the fragment is
        // attached; the color comes from the splash_text_privacy_color resource.
        binding!!.downloadLeftText.text = TextSpanUtils.highlight(
            message, "5", color = ContextCompat.getColor(context, R.color.splash_text_privacy_color)
        )
        // The watch button gets WatchAdsClickListener with this fragment and 0; close gets
        // ClickHandler with this fragment and 1.
        binding!!.watchButton.setOnClickListener(WatchAdsClickListener(this, 0))
        binding!!.closeButton.setOnClickListener(ClickHandler(this, 1))
    }

    companion object {
        const val requestCode: Int = 0
    }
}
