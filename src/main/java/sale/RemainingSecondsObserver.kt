package sale

import androidx.lifecycle.Observer
import com.example.tiktok.screen.dialog.subscription.lifetime.SaleLifetimeDialog
import com.snapmate.tiktokdownloadernowatermark.R

/**
 * The countdown of SaleLifetimeDialog (kind 0): each value is the whole seconds left and shows as
 * minutes and two-digit seconds in timeTxt; a null value means the sale has ended, so the dialog
 * reports false and closes.
 */
class RemainingSecondsObserver(private val dialog: SaleLifetimeDialog, private val kind: Int) : Observer<Long?> {
    override fun onChanged(value: Long?) {
        if (value != null) {
            dialog.binding?.timeTxt?.text = String.format(
                dialog.getString(R.string.stop_sale_timer_format),
                (value / 60).toString(),
                String.format("%02d", value % 60),
            )
        } else {
            dialog.onResultCallback?.invoke(false)
            dialog.dismiss()
        }
    }
}
