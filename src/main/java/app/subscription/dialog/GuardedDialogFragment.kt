/*
 * Base dialog that refuses to show when any dialog listed in SubDialogNames is already visible, or
 * when the tag is null.
 */
package app.subscription.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.showDialog

open class GuardedDialogFragment: androidx.fragment.app.DialogFragment() {

    /**
     * Because show is final, subclasses cannot bypass the visibility guard.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        val isDialogAlreadyShowing = SubDialogNames.dialogNames.any { dialogName ->
            (manager.findFragmentByTag(dialogName) as? DialogFragment)?.dialog?.isShowing == true
        }

        if (isDialogAlreadyShowing || tag == null) return
        manager.showDialog(this, tag)
    }
}
