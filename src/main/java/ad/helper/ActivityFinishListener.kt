/*
 * Closes the owning helper's activity when the exit dialog is confirmed, and does nothing on
 * cancel.
 */
package ad.helper

import ads.dialog.ExitAdDialog

class ActivityFinishListener(val owner: AdPopupHelper) : ExitAdDialog.ExitAdDialogListener {
    override fun onConfirm() {
        owner.activity.finish()
    }

    override fun onCancel() {
    }
}
