/*
 * Shows a non-cancelable, untitled dialog with a rounded background whose width follows the screen
 * orientation, and whose three buttons each dismiss it.
 */
package app.ui.billing

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.navigation.fragment.navArgs
import app.args.ExpireDialogArgs
import app.subscription.dialog.GuardedDialogFragment
import app.util3.AppUtils
import com.snapmate.tiktokdownloadernowatermark.R
import com.snapmate.tiktokdownloadernowatermark.databinding.DialogBillingPendingBinding

class BillingPendingDialog : GuardedDialogFragment() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    private val args by navArgs<ExpireDialogArgs>()
    private lateinit var binding: DialogBillingPendingBinding
    private var mCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogBillingPendingBinding.inflate(inflater, container, false)
        // The no-title feature must be requested before the window gets content, so this runs
        // while the view is created; the rounded drawable set last replaces the transparent one.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(R.drawable.dialog_rounded_bachground)
        }
        // Back presses and outside taps won't close the dialog; only the buttons do.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes 0.5 in landscape and 0.9 otherwise to AppUtils.setDialogWidth, together with this
        // window.
        dialog?.window?.apply {
            AppUtils.setDialogWidth(
                if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                    0.5f
                else
                    0.9f, this
            )
        }
        binding.apply {
            // Dismisses first, then runs the callback, which does nothing while it is null.
            closeBtn.setOnClickListener {
                dismiss()
                mCallback?.invoke()
            }
            // These two buttons only dismiss the dialog, without invoking the callback.
            updatePaymentBtn.setOnClickListener { dismiss() }
            notNowBtn.setOnClickListener { dismiss() }
        }
    }
}
