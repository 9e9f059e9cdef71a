/*
 * Collects the tags that GuardedDialogFragment checks before showing a dialog. Each tag is a
 * dialog class's fully qualified name, and the list holds eight of them.
 */
package app.subscription.dialog

import app.ui.billing.BillingPendingDialog
import com.example.tiktok.screen.dialog.subscription.ads.SaleAdsDialog
import com.example.tiktok.screen.dialog.subscription.expire.ExpireDialog
import com.example.tiktok.screen.dialog.subscription.lifetime.SaleLifetimeDialog
import com.example.tiktok.screen.dialog.subscription.lucky.LuckyDialog
import com.example.tiktok.screen.dialog.subscription.month.SaleMonthDialog
import com.example.tiktok.screen.dialog.subscription.reason.ReasonDialog
import com.example.tiktok.screen.dialog.subscription.weekly.SaleWeeklyDialog

object SubDialogNames {

    /**
     * Class.name gives the binary class name, so a dialog is only detected if it was added under
     * exactly this tag.
     */
    val saleAdsDialogName = SaleAdsDialog::class.java.name
    val expireDialogName = ExpireDialog::class.java.name
    val saleMonthDialogName = SaleMonthDialog::class.java.name
    val saleLifetimeDialogName = SaleLifetimeDialog::class.java.name
    val saleWeeklyDialogName = SaleWeeklyDialog::class.java.name
    val luckyDialogName = LuckyDialog::class.java.name
    val extraDialogName = BillingPendingDialog::class.java.name
    val reasonDialogName = ReasonDialog::class.java.name

    /**
     * A dialog missing from this list is never seen by the guard; the order of the list does not
     * matter, because any() is used.
     */
    val dialogNames = listOf(saleAdsDialogName, expireDialogName , saleMonthDialogName, saleLifetimeDialogName, saleWeeklyDialogName, luckyDialogName, extraDialogName, reasonDialogName)
}
