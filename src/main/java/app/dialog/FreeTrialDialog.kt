/*
 * Shows a non-cancelable dialog that tells the user about VIP features, with a close button and a
 * features button. onCreateView inflates a FeaturesDialogBaseBinding and styles the window.
 * onViewCreated sets the width by orientation, fills the description from a string template, and
 * attaches listeners built with this fragment. The binding is dropped in onDestroyView.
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
import androidx.fragment.app.DialogFragment
import app.binding.FeaturesDialogBaseBinding
import app.util3.AppUtils
import com.snapmate.tiktokdownloadernowatermark.R

class FreeTrialDialog : DialogFragment() {

    private var binding: FeaturesDialogBaseBinding? = null

    var onActionClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The container is passed only for layout parameters; with attachToParent false, adding
        // the root to the dialog is left to DialogFragment.
        binding = FeaturesDialogBaseBinding.inflate(inflater, container, false)

        dialog?.window?.let { window ->
            if (dialog != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // requestFeature has to precede the dialog's content being set, so styling stays
                // in onCreateView; the resource background set last is the one kept.
                window.requestFeature(Window.FEATURE_NO_TITLE)
                window.setBackgroundDrawableResource(R.drawable.dialog_rounded_bachground)
            }
        }
        // Back presses and outside touches cannot close it.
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
                val widthPercent = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 0.5f else 0.9f
                AppUtils.setDialogWidth(widthPercent, window)
            }
        }

        // The template's placeholder receives the app_name string; String.format formats it using
        // the default locale.
        binding!!.descriptionTxt.text = String.format(getString(R.string.now_you_can_explore_the_vip), getString(
            R.string.app_name))
        // Close is wired to SkipClickListener and the features button to UpgradeClickListener,
        // each given this fragment and 0.
        binding!!.closeBtn.setOnClickListener(SkipClickListener(this, 0))
        binding!!.featuresBtn.setOnClickListener(UpgradeClickListener(this, 0))
    }

    companion object {
        const val requestCode: Int = 0
    }
}
