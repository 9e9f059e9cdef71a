/*
 * Shows a dialog built from dialog_ads_failed that has a close button and a got-it button.
 * onCreateView inflates the layout and checks that six views exist in a fixed order. If one is
 * missing it throws NullPointerException naming it; otherwise it keeps the root, the close view
 * and the got-it view in an IconOverlayBinding and styles the window. onViewCreated then sets the
 * window width from the orientation and attaches click listeners, each built with this fragment.
 * Unlike the try-again and download-count dialogs, this one keeps DialogFragment's default
 * cancelable setting.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding.IconOverlayBinding
import app.util3.AppUtils
import com.snapmate.tiktokdownloadernowatermark.R
import recommend.AdsFailedCloseClickListener

class AdsFailedDialog : DialogFragment() {

    /**
     * Non-null only from a successful onCreateView until onDestroyView, so onViewCreated can rely
     * on it but later callbacks must not.
     */
    private var binding: IconOverlayBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_ads_failed, container, false)
        // Bind the layout's views, remembering the first required one that is missing
        var missingId = R.id.background_img
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.background_img) != null) {
            // missingId is set before each lookup, so a failed lookup leaves that view's ID
            // behind. For example, if close_btn is absent, the chain stops at this check and the
            // throw below names close_btn.
            missingId = R.id.close_btn
            val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_btn)
            if (closeButton != null) {
                missingId = R.id.description_txt
                // description_txt, got_it_txt and title_txt, like background_img, are only checked
                // for presence; none of them is stored in the binding.
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_txt) != null) {
                    missingId = R.id.got_it_btn
                    val gotItButton = ViewBindings.findChildViewById<View>(view, R.id.got_it_btn)
                    if (gotItButton != null) {
                        missingId = R.id.got_it_txt
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.got_it_txt) != null) {
                            missingId = R.id.title_txt
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_txt) != null) {
                                // The cast throws ClassCastException if the layout's root is
                                // anything other than a ConstraintLayout.
                                val bindingLayout = IconOverlayBinding(view as ConstraintLayout, closeButton, gotItButton)
                                binding = bindingLayout

                                // Set up dialog window background and style
                                dialog?.window?.let { window ->
                                    if (dialog != null) {
                                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        // requestFeature is accepted only before the dialog's
                                        // content is set, which is why this setup runs in
                                        // onCreateView and not in onViewCreated. The resource
                                        // drawable applied last is the background the window
                                        // keeps.
                                        window.requestFeature(Window.FEATURE_NO_TITLE)
                                        window.setBackgroundDrawableResource(R.drawable.dialog_rounded_bachground)
                                    }
                                }
                                return bindingLayout.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null. getResourceName turns the remembered
        // ID into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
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
                // Landscape gets a width fraction of 0.5. Portrait and an undefined orientation
                // both fall to the else branch and get 0.9.
                val widthPercent = if (orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) 0.5f else 0.9f
                AppUtils.setDialogWidth(widthPercent, window)
            }
        }

        // binding was assigned in onCreateView, which has already returned, so the !! holds here.
        // The got-it listener gets this fragment and 0; the close listener gets this fragment and
        // 1.
        binding!!.gotItButton.setOnClickListener(GotItClickListener(this, 0))
        binding!!.closeButton.setOnClickListener(AdsFailedCloseClickListener(this, 1))
    }

    companion object {
        const val requestCode: Int = 0
    }
}
