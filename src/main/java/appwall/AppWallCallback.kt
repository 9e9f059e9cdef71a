package appwall

import android.app.Activity
import android.app.Dialog
import ads.mediation2.AppWallAd
import items.AppWallItem
import java.lang.ref.WeakReference

/**
 * The loaded app wall the home carousel opens: its apps, the order last shown and the dialog
 * showing them.
 */
class AppWallCallback(var items: List<AppWallItem>) {
    var activityRef: WeakReference<Activity>? = null
    var displayed: MutableList<AppWallItem>? = null
    var dialog: Dialog? = null
    /** The loaded in-house wall the present icon opens. */
    var ad: AppWallAd? = null

    /** Closes the dialog of an earlier click before a new one opens. */
    fun reset() {
        dialog?.dismiss()
        dialog = null
    }

    fun onShown(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun onFailed() {
        reset()
    }
}
