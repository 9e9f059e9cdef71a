package app.ui

import android.content.Context
import app.ui.dialogs.ConfirmDialog

object DialogUtils {
    /**
     * Asks the question of messageResId with a yes/no dialog; onConfirm runs on yes only.
     */
    @JvmStatic
    fun showConfirm(context: Context, messageResId: Int, onConfirm: () -> Unit) {
        val dialog = ConfirmDialog(context, messageResId)
        dialog.onConfirmListener = onConfirm
        dialog.show()
    }
}
