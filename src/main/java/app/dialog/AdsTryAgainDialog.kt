/*
 * Shows a non-cancelable dialog built from dialog_ads_try_again with a close button and a
 * try-again button. onCreateView inflates the layout and confirms that six views exist. It throws
 * NullPointerException naming the first one missing; otherwise it wraps the root, close view and
 * try-again view in a ThumbnailBinding and styles the window. onViewCreated sizes the window by
 * orientation and wires both buttons to listeners built with this fragment, and onDestroyView
 * drops the binding.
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding.ThumbnailBinding
import app.util3.AppUtils
import billing3.DialogClickListener
import billing3.OptionClickListener
import com.snapmate.tiktokdownloadernowatermark.R

class AdsTryAgainDialog : DialogFragment() {

    var onActionClick: (() -> Unit)? = null
    /**
     * Valid only between a successful onCreateView and onDestroyView; onViewCreated's !! relies on
     * that order.
     */
    private var binding: ThumbnailBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_ads_try_again, container, false)
        // Bind the layout's views, remembering the first required one that is missing
        var missingId = R.id.background_img
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.background_img) != null) {
            // Each step records the ID it is about to look up. A null result leaves that ID for
            // the exception: a missing try_again_btn, for example, makes the throw name
            // try_again_btn.
            missingId = R.id.close_btn
            val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_btn)
            if (closeButton != null) {
                missingId = R.id.description_txt
                // Here title_txt is checked before the try-again views, the reverse of the
                // failed-ads dialog. Only the close and try-again views end up in the binding.
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_txt) != null) {
                    missingId = R.id.title_txt
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_txt) != null) {
                        missingId = R.id.try_again_btn
                        val tryAgainButton = ViewBindings.findChildViewById<View>(view, R.id.try_again_btn)
                        if (tryAgainButton != null) {
                            missingId = R.id.try_again_txt
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.try_again_txt) != null) {
                                // Throws ClassCastException if the inflated root is not a
                                // ConstraintLayout.
                                val bindingLayout = ThumbnailBinding(view as ConstraintLayout, closeButton, tryAgainButton)
                                binding = bindingLayout

                                // Set up dialog window background and style
                                dialog?.window?.let { window ->
                                    if (dialog != null) {
                                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        // requestFeature must come before the dialog's content is
                                        // set, so window styling stays here. The drawable resource
                                        // set last replaces the transparent background.
                                        window.requestFeature(Window.FEATURE_NO_TITLE)
                                        window.setBackgroundDrawableResource(R.drawable.dialog_rounded_bachground)
                                    }
                                }
                                // Back presses and touches outside no longer dismiss the dialog,
                                // so it closes only when code dismisses it.
                                isCancelable = false
                                return bindingLayout.root
                            }
                        }
                    }
                }
            }
        }
        // Only reachable after a failed lookup; getResourceName resolves the remembered ID to its
        // full name for the message.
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
                // 0.5 of the width in landscape; any other orientation, including undefined, gets
                // 0.9.
                val widthPercent = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 0.5f else 0.9f
                AppUtils.setDialogWidth(widthPercent, window)
            }
        }

        // Both listeners receive this fragment and 1; binding is non-null because onCreateView set
        // it before this callback.
        binding!!.tryAgainButton.setOnClickListener(OptionClickListener(this, 1))
        binding!!.closeButton.setOnClickListener(DialogClickListener(this, 1))
    }

    companion object {
        const val requestCode = 0
    }
}
