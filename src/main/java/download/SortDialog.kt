package download

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.snapmate.tiktokdownloadernowatermark.R
import app.binding.SortOptionsBinding
import app.review.AppSettings
import app.ui.setOnClickListeners

/**
 * The [SortDialog] is a dialog used to sort the given items.
 *
 * @param context The context in which the dialog is shown.
 * @property onSortSelected The high-order function invoked when user select sort option.
 *
 * @see BottomSheetDialog
 */
class SortDialog(
    context: Context,
    private val onSortSelected: (SortOption) -> Unit
) : BottomSheetDialog(context, R.style.ShareBottomSheetDialogTheme), View.OnClickListener {

    /**
     * The binding for the sort options layout.
     */
    private lateinit var binding: SortOptionsBinding

    /**
     * The window exists only once the dialog is attached, so its size is set here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Get the window of the dialog.
        val window = window ?: return

        // Set the width of the dialog window to match the screen width.
        val windowWidth = context.resources.displayMetrics.widthPixels
        // The background is made transparent so only the inflated layout is drawn.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is the full display width in pixels, and the height fills the parent.
        window.setLayout(windowWidth, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout for the dialog.
        binding = SortOptionsBinding.inflate(layoutInflater)

        binding.let {
            setContentView(it.root)

            // Set values based on current selected options
            it.sortTitleBtn.isChecked = AppSettings.sortBy == SortOption.TITLE.label
            it.sortTimeBtn.isChecked = AppSettings.sortBy == SortOption.TIME.label
            it.sortDurationBtn.isChecked = AppSettings.sortBy == SortOption.DURATION.label

            // Call setOnClickListeners() for each relevant view
            setOnClickListeners(it.sortTitleBtn, it.sortTimeBtn, it.sortDurationBtn)
        }
    }

    /**
     * binding is initialised in onCreate, before any click can arrive. The callback runs before
     * dismiss for every option, and any other id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.sortTitleBtn.id -> {
                onSortSelected(SortOption.TITLE)
                this.dismiss()
            }

            binding.sortTimeBtn.id -> {
                onSortSelected(SortOption.TIME)
                this.dismiss()
            }

            binding.sortDurationBtn.id -> {
                onSortSelected(SortOption.DURATION)
                this.dismiss()
            }
        }
    }
}
