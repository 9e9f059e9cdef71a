/*
 * Shows a title-less confirmation dialog for a string resource passed in at construction. onCreate
 * inflates the data-bound layout, makes the window background transparent, sets the window width
 * to a share of the screen, and then wires the buttons. OK runs onConfirmListener if one is set
 * and then dismisses; cancel gets a SkipClickListener built from this dialog and 6.
 */
package app.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.binding.ConfirmDialogBaseBinding
import app.dialog.SkipClickListener
import com.snapmate.tiktokdownloadernowatermark.R

class ConfirmDialog(context: Context, private val messageResId: Int) : Dialog(context) {
    private lateinit var binding: ConfirmDialogBaseBinding
    /**
     * This is read only when OK is clicked, so it can be assigned any time before the user
     * confirms; when it is null, OK just dismisses.
     */
    var onConfirmListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, because the platform rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<ConfirmDialogBaseBinding>(
            layoutInflater,
            R.layout.confirm_dialog, null, false, null
        )
        setContentView(binding.root)

        // getWindow can return null; in that case the rest of onCreate, including the text and
        // both button listeners, is skipped.
        val window = window ?: return
        val displayWidth = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            context.resources.displayMetrics.widthPixels * 0.5 // Chỉ sử dụng nửa màn hình khi ở chế độ ngang
        } else {
            context.resources.displayMetrics.widthPixels * 0.9 // Chiếm 90% chiều rộng màn hình khi ở chế độ dọc
        }
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width example: 1080 px in portrait gives 972, and 2400 px in landscape gives 1200; toInt
        // drops any fraction.
        window.setLayout(displayWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        // messageResId must name a string resource, or getString throws.
        binding.titleTxt.setText(context.getString(messageResId))

        binding.cancelBtn.setOnClickListener(SkipClickListener(this, 6))

        binding.okBtn.setOnClickListener {
            onConfirmListener?.invoke()
            dismiss()
        }
    }
}
