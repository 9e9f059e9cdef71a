package sale

import android.view.View
import com.example.tiktok.screen.dialog.subscription.lifetime.SaleLifetimeDialog

/**
 * The accept button of SaleLifetimeDialog (kind 0): reports true, then closes the dialog.
 */
class SaleClickListener(private val dialog: SaleLifetimeDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.onResultCallback?.invoke(true)
        dialog.dismiss()
    }
}
