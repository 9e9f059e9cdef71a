/*
 * Wraps a call to BillingDialogManager.openSubscriptions with the stored manager and activity as a
 * no-argument callback.
 */
package billing

import androidx.appcompat.app.AppCompatActivity

class RefreshBillingAction(
    private val manager: BillingDialogManager,
    private val activity: AppCompatActivity,
) : () -> Unit {
    override fun invoke() {
        BillingDialogManager.openSubscriptions(manager, activity)
    }
}
