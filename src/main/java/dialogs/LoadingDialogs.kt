package dialogs

import android.app.Activity
import android.app.Dialog
import app.ads3.AdLoadingDialog

/**
 * The "ad loading" dialog shown while an ad is awaited.
 */
object LoadingDialogs {
    @JvmStatic
    fun show(activity: Activity): Dialog = AdLoadingDialog(activity).also { it.show() }
}

fun Activity.showLoadingDialog(): Dialog = LoadingDialogs.show(this)
